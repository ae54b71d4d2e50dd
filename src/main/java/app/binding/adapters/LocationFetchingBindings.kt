/*
 * Binding adapter that passes a bound state integer from the layout on to the location fetching
 * view's state animation.
 */
package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.fendatia.modules.welcome.locationfetching.view.LocationFetchingView

@Suppress("ConstructorParameterNaming")
class LocationFetchingBindings {

    companion object {

        @JvmStatic
        @BindingAdapter("fetching_state")
        fun setFetchingState(locationFetchingView: LocationFetchingView, state: Int) {
            locationFetchingView.animateToState(state)
        }
    }
}
