/*
 * Holds the category list for HowToFragment and names the screen for page-view tracking through
 * HowToScreen.
 */
package app.snap.howto

import androidx.lifecycle.MutableLiveData
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import howto.HowToCategory

class HowToViewModel : PageViewTracker {
    override val screen: PageInfo = HowToScreen()

    val contentLiveData = MutableLiveData<List<HowToCategory>>()

    fun loadData() {
        // Sets every HowToCategory constant in declaration order; setting value directly requires
        // the main thread.
        contentLiveData.value = HowToCategory.values().toList()
    }

    class HowToScreen : PageInfo() {
        override val pageName: String = "am_app:snap:how_to"
        override val pageCategory: String = "page"

    }
}
