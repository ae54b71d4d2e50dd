/*
 * Keeps the FAQ list in LiveData and publishes a new copied list on each tap, so at most one entry
 * is expanded. Opening an entry also tags a link click named by its question, and collapsing one
 * sends no event. If a tap arrives before loadData, the null value maps to an empty list.
 */
package app.snap.faq

import analytics.LocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import androidx.lifecycle.MutableLiveData
import com.fendatia.modules.snap.data.SnapFaqItem

class FaqPresenter : PageViewTracker {
    override val screen: PageInfo = FaqScreen()
    private val faqItems = MutableLiveData<List<SnapFaqItem>>()

    fun onFaqItemClick(clickedItem: SnapFaqItem, clickedItemQuestion: String) {
        if (!clickedItem.isItemSelected) {
            tagLinkClick(FaqLinkClickEvent(clickedItemQuestion))
        }

        // Clicking an open item collapses all; otherwise only the clicked item is expanded
        faqItems.value = faqItems.value?.map {
            if (clickedItem.isItemSelected)
                it.copy(isItemSelected = false)
            else
                it.copy(isItemSelected = clickedItem.position == it.position)
        }.orEmpty()
    }

    fun getContentLiveData() = faqItems

    fun loadData() {
        // This replaces any current list, so every expanded entry is reset to the flags the fresh
        // items carry.
        faqItems.value = getSnapFaqItems()
    }

    private class FaqScreen : PageInfo() {
        override val pageName: String = "am_app:snap:faq"
        override val pageCategory: String = "page"
    }

    private class FaqLinkClickEvent(override val name: String) : LocationTag() {
        override val location: String = "faq"
    }
}
