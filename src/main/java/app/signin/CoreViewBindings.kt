/*
 * Binding adapters for the sign-in core views, covering focus on an edit text and the loading
 * state of a button.
 */
package app.signin

import androidx.databinding.BindingAdapter
import com.fendatia.core.ui.view.FendatiaLoadingButton
import com.fendatia.core.ui.view.CoreEditText

@Suppress("ConstructorParameterNaming")
class CoreViewBindings {

    companion object {

        @JvmStatic
        @BindingAdapter("requestFocus")
        fun requestFocus(view: CoreEditText, requestFocus: Boolean) {
            if (requestFocus) {
                view.apply {
                    // Focusable in touch mode is enabled before the request so that focus can be
                    // taken in touch mode; a false value changes nothing.
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("setLoading")
        fun setLoading(view: FendatiaLoadingButton, isLoading: Boolean) {
            // The boolean is passed straight to the button.
            view.setLoading(isLoading)
        }
    }
}
