package base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Handles the scroll events to and trigger when loading more info is required
 */
abstract class LoadMoreFragment : BaseFragment2() {

    abstract fun onLoadMore()

    protected fun getOnScrollListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0) {
                    // triggers only if user scrolled down the list
                    checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
                }
            }
        }
    }

    protected fun checkLastItemVisibilityAndTriggerLoadMore(layoutManager: LinearLayoutManager) {
        val position = layoutManager.findFirstVisibleItemPosition()

        // Fires when the last item is on screen. With 20 items, first visible 12 and 8 children,
        // 20 >= 20 triggers. A position of -1 means nothing is laid out, so that case is skipped.
        if (layoutManager.childCount + position >= layoutManager.itemCount && position >= 0) {
            onLoadMore()
        }
    }
}
