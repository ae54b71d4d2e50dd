/*
 * Adds the same fixed bottom offset, in pixels, below every item of any RecyclerView it is
 * attached to, leaving that space between rows.
 */
package app.transactions

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BottomSpaceItemDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerHeight
    }
}
