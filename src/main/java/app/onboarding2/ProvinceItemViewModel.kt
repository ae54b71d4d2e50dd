/*
 * Backs a single province row: it supplies the label resource, publishes the province code when
 * clicked and tracks an expand or collapse state for data binding.
 */
package app.onboarding2

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import io.reactivex.subjects.PublishSubject

class ProvinceItemViewModel(val provinceCode: ProvinceCode) : BaseObservable() {

    val selectProvince = PublishSubject.create<ProvinceCode>()

    val provinceResId: Int
        get() = when (provinceCode) {
            // Ontario and Thunder Bay are shown as separate regions.
            ProvinceCode.ON -> R.string.partners_label_regionOntarioExcludingTB
            ProvinceCode.TB -> R.string.partners_label_regionThunderBay
            else -> provinceCode.provinceResId
        }

    /**
     * Example: going from COLLAPSED to EXPANDING, the first read gives COLLAPSED and a second read
     * gives EXPANDING, so a binding sees the transition only once.
     */
    @get:Bindable
    var previousState = COLLAPSED
        // Reading the previous state consumes it: afterwards it matches the current state.
        get() {
            val state = field
            field = currentState
            return state
        }
        private set

    @get:Bindable
    var currentState = COLLAPSED
        set(currentState) {
            previousState = field
            field = currentState
            notifyPropertyChanged(BR.currentState)
            notifyPropertyChanged(BR.previousState)
        }

    fun onProvinceClick(v: View) {
        // OnboardingProvincesViewModel subscribes to this subject and updates every row's state in
        // response.
        selectProvince.onNext(provinceCode)
    }

    companion object {
        /**
         * These values are used by currentState. COLLAPSED is the starting state and is set again
         * on reset, while COLLAPSING and EXPANDING are set when a province is selected.
         */
        const val COLLAPSED = 1
        const val COLLAPSING = 2
        const val EXPANDING = 3
    }
}
