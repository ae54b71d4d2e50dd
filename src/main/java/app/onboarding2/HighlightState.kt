/*
 * Mirrors highLighted into the bindable currentLocationSelected flag and notifies data binding on
 * every assignment, so layouts observe only the read-only copy.
 */
package app.onboarding2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fendatia.BR

class HighlightState : BaseObservable() {

    @get:Bindable
    var currentLocationSelected = true
        private set

    var highLighted = true
        set(highLighted) {
            currentLocationSelected = highLighted
            notifyPropertyChanged(BR.currentLocationSelected)
            field = highLighted
        }

}
