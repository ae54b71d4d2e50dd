/*
 * Turns address lookups from the profile information manager into RxJava Singles and fires
 * analytics tags around them. updateSuggestionsList and getAddressOptions each wrap a manager
 * call. Their AddressSuggestionsCallback maps the result to AddressSuggestionItem lists that carry
 * the view model's homeAddress and enrollment flag. doOnSuccess and doOnError then tag empty or
 * failed results. onResume fires the screen view tag, and the nested AddressSearchScreen supplies
 * the page name and category exposed as screen.
 */
package address.search

import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.analytics.AnalyticsTracker
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.AnalyticsTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AddressSuggestionsResult
import com.fendatia.modules.account.data.dao.result.HomeAddress
import address.suggestion.AddressSuggestionItem
import callback.TaskCallback
import analytics.AnalyticsProvider

class AddressSearchViewModel(
    private val addressId: String?,
    val homeAddress: HomeAddress?,
    val isComingFromEnrollment: Boolean
) : PageViewTracker {

    /**
     * Both are fetched once, when the view model is created, and every tag method below uses them.
     */
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    override val screen: PageInfo = AddressSearchScreen()

    fun getAddressOptions(): Single<ArrayList<AddressSuggestionItem>> {
        // Single.create is lazy, so the manager request starts only when something subscribes.
        return Single.create<ArrayList<AddressSuggestionItem>> {
            getAddressOptions(it)
        }.doOnError {
            onAddressOptionsError(it)
        }
    }

    private fun getAddressOptions(emitter: SingleEmitter<ArrayList<AddressSuggestionItem>>) {
        // A null or empty addressId fails at once with GENERIC_ERROR and makes no manager call.
        if (addressId.isNullOrEmpty()) {
            emitter.onError(FendatiaException(ErrorCode.GENERIC_ERROR))
        } else {
            ManagerRegistry.getProfileInformationManager()
                .getAddressOptions(
                    addressId,
                    createAddressCallback(
                        emitter = emitter,
                        moreOptions = true
                    )
                )

        }
    }

    private fun onAddressOptionsError(throwable: Throwable) {
        tagAddressOptionsErrorView()
    }

    override fun onResume() {
        // Tags the search screen view on every resume, so each return to the screen counts again.
        super.onResume()
        tagSearchScreenView()
    }

    private fun tagSearchScreenView() {
        val analyticsData = analyticsFactory.getProfileSearchAddressScreenViewData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagAddressOptionsErrorView() {
        val analyticsData = analyticsFactory.getProfileAddressOptionsErrorData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagAddressSearchErrorView() {
        val analyticsData = analyticsFactory.getProfileAddressSearchErrorData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagEmptyAddressResultView() {
        val analyticsData = analyticsFactory.getProfileEmptyAddressResultViewData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagSelectOptionScreenView() {
        val analyticsData = analyticsFactory.getProfileAddressOptionsScreenViewData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun updateSuggestionsList(searchTerm: String): Single<ArrayList<AddressSuggestionItem>> {
        // Each subscription issues a fresh manager request for searchTerm. The fragment subscribes
        // after its 300 ms wait.
        return Single.create<ArrayList<AddressSuggestionItem>> {
            getAddressSuggestions(searchTerm, it)
        }.doOnSuccess {
            // Only an empty list fires a tag, and a list with items passes through untouched.
            tagEmptyResultIfNeeded(it)
        }.doOnError {
            onAddressSearchError(it)
        }
    }

    private fun getAddressSuggestions(
        searchTerm: String,
        emitter: SingleEmitter<ArrayList<AddressSuggestionItem>>
    ) {
        ManagerRegistry
            .getProfileInformationManager()
            .getAddressSuggestions(
                searchTerm,
                createAddressCallback(
                    emitter = emitter,
                    moreOptions = false
                )
            )
    }

    private fun tagEmptyResultIfNeeded(suggestions: ArrayList<AddressSuggestionItem>) {
        if (suggestions.isEmpty()) {
            tagEmptyAddressResultView()
        }
    }

    private fun onAddressSearchError(throwable: Throwable) {
        tagAddressSearchErrorView()
    }

    private fun createAddressCallback(
        emitter: SingleEmitter<ArrayList<AddressSuggestionItem>>,
        moreOptions: Boolean
    ): TaskCallback<AddressSuggestionsResult> {
        return AddressSuggestionsCallback(
            emitter = emitter,
            viewModel = this,
            moreOptions = moreOptions
        )
    }

    /**
     * Bridges the manager's callback to a single SingleEmitter. The emitter accepts only its first
     * signal, so any later call has no effect.
     */
    class AddressSuggestionsCallback(
        private val emitter: SingleEmitter<ArrayList<AddressSuggestionItem>>,
        private val viewModel: AddressSearchViewModel,
        private val moreOptions: Boolean
    ) : TaskCallback<AddressSuggestionsResult> {
        override fun onTaskFailed(error: FendatiaException) {
            // tryOnError drops the error once the subscriber is gone, instead of passing it to
            // RxJava's global error handler.
            if (!emitter.isDisposed) {
                emitter.tryOnError(error)
            }
        }

        override fun onTaskSuccess(result: AddressSuggestionsResult?) {
            val suggestions = ArrayList<AddressSuggestionItem>()

            // A null result or a null results list yields an empty list, which still succeeds and
            // so fires the empty-result tag. Two suggestions give two items in the same order.
            result?.results?.let {
                it.forEach { suggestion ->
                    val item = AddressSuggestionItem(
                        addressSuggestion = suggestion,
                        homeAddress = viewModel.homeAddress,
                        isMoreOptionsScreen = moreOptions,
                        comingFromEnrollment = viewModel.isComingFromEnrollment
                    )
                    suggestions.add(item)
                }
            }

            // onSuccess is called without the disposal check used for errors, and the emitter
            // ignores it if the subscriber has already disposed.
            emitter.onSuccess(suggestions)
        }
    }

    /**
     * These overrides only delegate to the PageViewTracker defaults. The fragment's home button
     * calls the back-link one.
     */
    override fun tagBackButtonInternalLink() {
        super.tagBackButtonInternalLink()
    }

    override fun tagLinkClick(tag: AnalyticsTag) {
        super.tagLinkClick(tag)
    }

    override fun tagScreenView(item: AnalyticsItem?) {
        super.tagScreenView(item)
    }

    class AddressSearchScreen : PageInfo() {
        /**
         * Fixed page name and category that screen reports for this page.
         */
        override val pageName = "am_app:account:profile_information:address"
        override val pageCategory = "account"
    }
}
