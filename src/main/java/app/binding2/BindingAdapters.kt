/*
 * Data-binding adapters let layout expressions set a view's right margin, top margin or right
 * padding. Each adapter rewrites one side and copies the other three from the view's current
 * values.
 */
@file:JvmName("BindingAdapters")

package app.binding2

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("android:layout_marginEnd")
fun setMarginEnd(view: View, marginEnd: Int) {
    // The cast requires MarginLayoutParams and throws for any other layout params type; marginEnd
    // goes into the right slot of setMargins.
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        marginEnd,
        marginLayoutParams.bottomMargin
    )
}

@BindingAdapter("android:layout_marginTop")
fun setMarginTop(view: View, marginTop: Int) {
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        marginTop,
        marginLayoutParams.rightMargin,
        marginLayoutParams.bottomMargin
    )
}

@BindingAdapter("android:paddingRight")
fun setPaddingLeft(view: View, paddingRight: Int) {
    view.setPadding(
        view.paddingLeft,
        view.paddingTop,
        paddingRight,
        view.paddingBottom
    )
}
