/*
 * Binding adapters that set a TextView's colour, padding, gravity within a FrameLayout, and
 * underline from layout attributes.
 */
package app.binding.adapters

import android.graphics.Paint
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.binding2.DisplayUtils

@Suppress("ConstructorParameterNaming")
class TextViewBindings {
    companion object {

        @JvmStatic
        @BindingAdapter("bind:textColorId")
        fun setTextColorRes(tv: TextView, @ColorRes colorResId: Int?) {
            // A null id returns early, leaving the current text colour unchanged.
            colorResId ?: return
            tv.setTextColor(ContextCompat.getColor(tv.context, colorResId))
        }

        @JvmStatic
        @BindingAdapter("bind:padding")
        fun setTextViewDrawableIconPaddingForTag(tv: TextView, trim: Boolean) {
            tv.apply {
                // Vertical padding is 4dp in both branches; trim only narrows the horizontal
                // padding from 10dp to 5dp, each converted to pixels by DisplayUtils.
                if (trim) {
                    setPadding(
                        DisplayUtils.convertDipToPixels(5),
                        DisplayUtils.convertDipToPixels(4),
                        DisplayUtils.convertDipToPixels(5),
                        DisplayUtils.convertDipToPixels(4)
                    )
                } else {
                    setPadding(
                        DisplayUtils.convertDipToPixels(10),
                        DisplayUtils.convertDipToPixels(4),
                        DisplayUtils.convertDipToPixels(10),
                        DisplayUtils.convertDipToPixels(4)
                    )
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bind:layout_gravity")
        fun setTextViewLayoutGravityForTag(tv: TextView, removeGravity: Boolean) {
            // The cast needs the view's parent to be a FrameLayout; with any other parent this
            // throws a ClassCastException.
            val params = tv.layoutParams as FrameLayout.LayoutParams
            if (removeGravity) {
                params.gravity = Gravity.RIGHT
                // Assigning the params back to the view makes it pick up the changed gravity.
                tv.layoutParams = params
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL
                tv.layoutParams = params
            }
        }

        @JvmStatic
        @BindingAdapter("app:underline")
        fun setUnderline(tv: TextView, underline: Boolean?) {
            // A false or null value leaves any underline flag that is already set in place.
            if (underline == true) {
                tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
