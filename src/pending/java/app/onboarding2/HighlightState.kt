package app.onboarding2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class HighlightState : BaseObservable() {

    private var highLighted = true

    @get:Bindable
    var currentLocationSelected = true
        private set

    /**
     * Bound views are notified after the value changes, so they read the new value.
     */
    fun setHighLighted(highLighted: Boolean) {
        currentLocationSelected = highLighted
        notifyPropertyChanged(41)
        this.highLighted = highLighted
    }

}
