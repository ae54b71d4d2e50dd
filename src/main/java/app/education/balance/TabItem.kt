/*
 * Pairs a drawable resource id with a title; getImage resolves the id through the given Context on
 * each call.
 */
package app.education.balance

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class TabItem(private val image: Int, val title: String) {
    fun getImage(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, image)
    }
}
