/*
 * Binding adapters that forward province attributes from layouts to ProvinceView.
 */
package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.fendatia.modules.welcome.onboarding.ProvinceView

@Suppress("ConstructorParameterNaming")
class ProvinceBindings {

    companion object {

        @JvmStatic
        @BindingAdapter("province_name")
        fun setProvinceName(provinceView: ProvinceView, provinceName: Int) {
            provinceView.setProvinceName(provinceName)
        }

        @JvmStatic
        @BindingAdapter("bind:previous_state", "bind:current_state")
        fun setProvinceState(provinceView: ProvinceView, previousState: Int, currentState: Int) {
            provinceView.setState(previousState, currentState)
        }
    }
}
