/*
 * Contract for list items: a name, an image URL and a click handler.
 */
package app.screens

import android.view.View

abstract class ProductItem {
    abstract val name: String
    abstract val imageUrl: String

    abstract fun onItemClick(view: View)
}
