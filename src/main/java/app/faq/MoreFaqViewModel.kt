package app.faq

import analytics.tracking.PageViewTracker
import app.manager.ManagerRegistry
import app.errors.ErrorCode
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.FaqItem
import com.fendatia.modules.account.data.dao.result.FaqResult
import io.reactivex.disposables.CompositeDisposable
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.resources.AppResources
import io.reactivex.subjects.PublishSubject

/**
 * Holds FAQ item view models and a single-open selection. Rows to redraw are published as indices
 * on faqSelected.
 */
internal class MoreFaqViewModel : PageViewTracker {

    val faqSelected: PublishSubject<Int> = PublishSubject.create()
    val faqItemVMList: ArrayList<FaqItemViewModel> = ArrayList()

    /**
     * Each read creates a new Single. Every subscription fetches again and appends to
     * faqItemVMList.
     */
    val faqs: Single<FaqResult> get() {
        return Single.create(this::fetchFaqs)
    }

    /**
     * -1 means nothing selected. Otherwise it is an index into faqItemVMList.
     */
    private var selectedIndex = -1
    private val subscriptions = CompositeDisposable()

    override val screen: PageInfo = PageInfo()

    /**
     * Changes the selection of the FAQ items according to the selected one and notifies [faqSelected]
     * Only one FAQ can be open at any time
     *
     * @param selectedFaqItemVM FAQ item that was selected by user
     * @param number            number of FAQ item that was selected by user
     */
    private fun selectFaq(selectedFaqItemVM: FaqItemViewModel, number: Int) {
        when {
            // no FAQ item selected yet
            selectedIndex == -1 -> {
                selectedFaqItemVM.isItemSelected = true

                selectedIndex = number
                faqSelected.onNext(number)
            }
            // some FAQ item selected
            selectedIndex > -1 -> when {
                // selected another FAQ item
                selectedFaqItemVM != faqItemVMList[selectedIndex] -> {
                    val previousSelectedItem = faqItemVMList[selectedIndex]
                    previousSelectedItem.isItemSelected = false
                    // Emits the old index so its row redraws collapsed before the new row expands.
                    faqSelected.onNext(selectedIndex)

                    selectedIndex = number
                    selectedFaqItemVM.isItemSelected = true
                    faqSelected.onNext(number)
                }
                // selected the same selected FAQ item
                else -> {
                    // Tapping the open item toggles it, and selectedIndex keeps pointing to it.
                    selectedFaqItemVM.isItemSelected = !selectedFaqItemVM.isItemSelected
                    faqSelected.onNext(number)
                }
            }
            selectedIndex == number -> {
                selectedFaqItemVM.isItemSelected = false

                selectedIndex = number
                faqSelected.onNext(number)
            }
        }
    }

    // region faq data
    /**
     * Converts list of [FaqItem] to [FaqItemViewModel] items
     *
     * @param faqItems list of returned [FaqItem] objects
     *
     * @return the list of FAQ items
     */
    private fun buildFaqItems(faqItems: List<FaqItem>): List<FaqItemViewModel> = faqItems.mapIndexed {
        index, item ->
        val faqItemVM = FaqItemViewModel(index, item.question, item.answer
                , item.accessibilityLabel)
        // Handles a click on a FAQ item: updates the selection and tracks the interaction
        val subscription = faqItemVM.faqSelected.subscribe { position ->
            val wasSelected = !faqItemVMList[position].isItemSelected
            // position equals the item's mapIndexed index, so it matches its list slot.
            val selectedFaqItemVM = faqItemVMList[position]
            selectFaq(selectedFaqItemVM, position)
            trackFaqInteraction(selectedFaqItemVM.position, selectedFaqItemVM.question, wasSelected)
        }
        // Collected so all item subscriptions can be disposed together.
        subscriptions.add(subscription)

        return@mapIndexed faqItemVM
    }

    /**
     * Track user interaction on particular FAQ item
     *
     * @param position     number of FAQ item that was selected by user
     * @param offerContext context of selected offer (if any)
     * @param wasSelected  indicates if expand or collapse the FAQ item
     */
    private fun trackFaqInteraction(position: Int, offerContext: String, wasSelected: Boolean) {
        val resources = AppResources.getResourcesProvider()

        // Analytics numbers items from 1, so position 0 is reported as 1.
        @Suppress("MagicNumber")
        val offset = 1
        // if customer selected the same FAQ item, which is already opened then they collapse it
        val analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData().apply {
            type = resources.getString(R.string.paramValue_type_screenInteraction)
            category = "program info"
            // Defaults to collapse and is replaced by expand below when wasSelected.
            interaction = resources.getString(R.string.paramValue_interaction_faqQuestionCollapse, position + offset)
            this.offerContext = offerContext
            screenName = resources.getString(R.string.paramValue_interaction_faqScreen)
        }

        if (wasSelected) {
            // if customer selected another FAQ item, which is not the same as previously opened then they expand it
            analyticsData.interaction = resources.getString(R.string.paramValue_interaction_faqQuestionExpand, position + offset)
        }
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData)
    }

    private fun fetchFaqs(b: SingleEmitter<FaqResult>) {
        ManagerRegistry.getFaqManager().getFendatiaFaqs(object : TaskCallback<FaqResult> {
            override fun onTaskFailed(e: FendatiaException) {
                // NOTE: We have to always check if the observer disposed to prevent Exception
                if (!b.isDisposed) {
                    b.tryOnError(e)
                }
            }

            override fun onTaskSuccess(result: FaqResult?) {
                // if list is nuLL or empty we will show error page
                when {
                    // A null result, a null list and an empty list all take the generic error
                    // path.
                    result?.faqs != null && !result.faqs.isEmpty() -> {
                        // Put FAQ data to the item list
                        faqItemVMList.addAll(buildFaqItems(result.faqs))
                        b.onSuccess(result)
                    }
                    else -> {
                        // Call default error page
                        onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                    }
                }
            }
        })
    }
    // endregion faq data

    // region PageViewTracker
    // endregion PageViewTracker

    class PageInfo : analytics.PageInfo() {

        override val pageCategory: String
            get() = "account"
        override val pageName: String
            get() = "am_app:account:faq"
    }
}
