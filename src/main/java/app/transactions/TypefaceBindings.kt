/*
 * Binds the typeface attribute in layouts to a TextView: the exact string "bold" gives bold style,
 * and every other value, including "normal", gives normal style.
 */
package app.transactions

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

class TypefaceBindings {
    companion object {
        @JvmStatic
        @BindingAdapter("bind:typeface")
        fun setTypeface(textView: TextView, style: String) {
            if (style == "bold") {
                textView.setTypeface(null, Typeface.BOLD);
            } else {
                textView.setTypeface(null, Typeface.NORMAL);
            }
        }
    }
}
