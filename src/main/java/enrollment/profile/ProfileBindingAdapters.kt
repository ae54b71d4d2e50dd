/*
 * Binding adapters let layouts attach a focus-change listener and an editor-action listener to an
 * EditText, and set a TextInputLayout's error text, through the app:onFocusChange,
 * app:imeNextKeyPress and app:errorText attributes.
 */
@file:JvmName("ProfileBindingAdapters")

package enrollment.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("app:onFocusChange")
fun onFocusChange(text: EditText, listener: View.OnFocusChangeListener) {
    text.onFocusChangeListener = listener
}

@BindingAdapter("app:imeNextKeyPress")
fun onNextKeyPress(text: EditText, listener: TextView.OnEditorActionListener) {
    text.setOnEditorActionListener(listener)
}

@BindingAdapter("app:errorText")
fun setErrorMessage(view: TextInputLayout, @Nullable errorMessage: String) {
    view.error = errorMessage
}
