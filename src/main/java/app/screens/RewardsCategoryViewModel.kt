/*
 * A base view model for a rewards category screen. It loads a category's first page
 * (subcategories, products, filters and pagination) and further product pages from the rewards
 * manager, and wraps each callback call in an RxJava Single. Each request maps the chosen sort
 * title to a sort field and order, encodes the selected filters into one string and sends the
 * member tier. loadFirstCategoryDetailsPage must run before paging, because the details callback
 * installs the server's pagination that later pages read nextPage from. Member info is observed
 * from construction until onStop, and subclasses supply the analytics tags and an optional
 * subcategory visibility hook.
 */
package app.screens

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import callback.TaskCallback
import app.resources.AppResources
import app.ui.dialog.ActionButtonModel
import analytics.AnalyticsDataFactory
import auth.listener.MemberInfoListener
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.partners.data.dao.result.ProductPagination
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryDetails
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryProducts
import com.fendatia.modules.partners.data.dao.result.RewardsProduct
import com.fendatia.modules.partners.data.dao.result.RewardsSubCategory
import io.reactivex.Single
import io.reactivex.SingleEmitter
import loading.LoadingViewModel
import app.partners.PartnersManagerProvider
import io.reactivex.subjects.PublishSubject

abstract class RewardsCategoryViewModel(
        private val id: String,
        val name: String) : BaseObservable(), MemberInfoListener {

    /**
     * Paging state: first page calls onFirstPageLoad, each extra page calls startLoading then
     * onSuccess or onFail, and onLoadMore calls onFinish once no next page is left.
     */
    val pagingVM = LoadingViewModel()
    /**
     * Emits one error dialog model per failed extra-page load; first-page errors are not sent
     * here.
     */
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()
    /**
     * Paging cursor. It is null until the first load sets it to an empty ProductPagination, is
     * replaced by the server's pagination on details success, and is then updated field by field
     * after each extra page.
     */
    var pagination: ProductPagination? = null
    /**
     * The localized newest label, which also seeds sortByOption, so before any selection
     * toSortParam resolves to NEWEST.
     */
    private var defaultSortTitle = AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_newest)
    @get:Bindable
    var sortByTitle = SpannableString(AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_withParam, defaultSortTitle))
        private set
    /**
     * Holds a localized option title, not a server value; toSortParam translates it each time a
     * request is built.
     */
    var sortByOption: String = defaultSortTitle
        private set
    private val defaultFilterTitle = SpannableString(AppResources.resourcesProvider.getString(R.string.rewards_label_filterTitle))
    @get:Bindable
    var filterTitle = defaultFilterTitle
        private set
    var emptyStateContent: ActionButtonModel? = null
    /**
     * Filters from the last details response; filterTextColor uses their emptiness to choose the
     * colour.
     */
    var filters: List<RewardsCategoryFilter>? = null
    private var filterViewModels: ArrayList<RewardsCategoryFilterViewModel>? = null
    /**
     * Selected values per filter. Only the values reach the request and the selection count, never
     * the keys.
     */
    var filtersParams: HashMap<String, List<String>>? = null
    /**
     * Set as soon as a fetch method is called, before subscription, and cleared in either callback
     * branch; canLoadMore refuses while it is true.
     */
    var loading = false

    protected val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    protected val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Seeded in init and refreshed by onMemberInfoUpdated; its tier goes with every request and
     * each product view model gets the value current when it is mapped.
     */
    private var memberInfo: MemberInfo? = null

    /**
     * Registering here pairs with removeObserver in onStop. With no cached info an update is
     * triggered, and the result arrives later through onMemberInfoUpdated.
     */
    init {
        ManagerRegistry.getMemberManager().addObserver(this)
        memberInfo = ManagerRegistry.getMemberManager().currentMemberInfo

        if (memberInfo == null) {
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true)
        }
    }

    /**
     * Matches against the current localized labels, so any unmatched title falls back to NEWEST.
     * Example: the featured label gives FEATURED, which later becomes updated_date with desc.
     */
    private fun toSortParam(optionTitle: String): String {
        return when (optionTitle) {
            AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_newest) -> SORT_PARAM_NEWEST
            AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_highToLow) -> SORT_PARAM_HIGH_TO_LOW
            AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_lowToHigh) -> SORT_PARAM_LOW_TO_HIGH
            AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_aToZ) -> SORT_PARAM_TITLE_A_TO_Z
            AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_zToA) -> SORT_PARAM_TITLE_Z_TO_A
            AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_featured) -> SORT_PARAM_FEATURED
            else -> SORT_PARAM_NEWEST
        }
    }

    /**
     * Example: values [a, b], [c] and [] give "(a|b)&(c)". Empty lists are dropped, an all-empty
     * map gives an empty string rather than null, and the group order follows HashMap iteration.
     */
    private fun buildFilterParams(filtersParams: HashMap<String, List<String>>): String {
        return filtersParams.values
                .filter { !it.isNullOrEmpty() }
                .map { it.joinToString(separator = "|", prefix = "(", postfix = ")") }
                .joinToString(separator = "&")
    }

    /**
     * Only A_TO_Z and LOW_TO_HIGH ascend; NEWEST, FEATURED, HIGH_TO_LOW and Z_TO_A all descend.
     */
    private fun toSortOrder(sortParam: String): String {
        return if (sortParam == SORT_PARAM_TITLE_A_TO_Z || sortParam == SORT_PARAM_LOW_TO_HIGH)
            SORT_ORDER_ASC
        else
            SORT_ORDER_DESC
    }

    /**
     * Pairs with toSortOrder: HIGH_TO_LOW gives price desc and Z_TO_A gives name desc.
     */
    private fun toSortField(sortParam: String): String {
        return when (sortParam) {
            SORT_PARAM_NEWEST -> SORT_FIELD_CREATED_DATE
            SORT_PARAM_FEATURED -> SORT_FIELD_UPDATED_DATE
            SORT_PARAM_TITLE_A_TO_Z, SORT_PARAM_TITLE_Z_TO_A -> SORT_FIELD_NAME
            SORT_PARAM_HIGH_TO_LOW, SORT_PARAM_LOW_TO_HIGH -> SORT_FIELD_PRICE
            else -> SORT_FIELD_CREATED_DATE
        }
    }

    /**
     * A null list yields an empty list; each product is tagged with the given origin category and
     * subcategory.
     */
    private fun toProductItems(products: List<RewardsProduct>?, originCategory: String?, originSubCategory: String?): ArrayList<ProductDetailsViewModel> {
        val productViewModels = ArrayList<ProductDetailsViewModel>()
        if (products != null) {
            for (product in products) {
                productViewModels.add(ProductDetailsViewModel(product, memberInfo, category = originCategory, subCategory = originSubCategory))
            }
        }
        return productViewModels
    }

    private fun toFilterItems(filters: List<RewardsCategoryFilter>?): ArrayList<RewardsCategoryFilterViewModel> {
        val filterViewModels = ArrayList<RewardsCategoryFilterViewModel>()
        if (filters != null) {
            for (filter in filters) {
                filterViewModels.add(RewardsCategoryFilterViewModel(filter))
            }
        }
        return filterViewModels
    }

    /**
     * Every subcategory item is given this category's name.
     */
    private fun toSubCategoryItems(subCategories: List<RewardsSubCategory>?): ArrayList<SubCategoryItem> {
        val subCategoryViewModels = ArrayList<SubCategoryItem>()
        if (subCategories != null) {
            for (subCategory in subCategories) {
                subCategoryViewModels.add(SubCategoryItem(subCategory, name))
            }
        }
        return subCategoryViewModels
    }

    /**
     * For extra pages the origin category defaults to this view model's name, and the origin
     * subcategory is always that name.
     */
    private fun mapProductsList(rewardsCategoryDetails: RewardsCategoryProducts?, categoryName: String?): List<ProductDetailsViewModel> {
        return if (rewardsCategoryDetails == null) ArrayList() else toProductItems(rewardsCategoryDetails.products, categoryName ?: name, name)
    }

    /**
     * With categoryName set, products are tagged with that name as category and the response name
     * as subcategory. Without it, the response name is the category and the subcategory is null.
     * The header always uses name.
     */
    private fun buildCategoryDetails(rewardsCategoryDetails: RewardsCategoryDetails?, categoryName: String?): CategoryViewModel {
        return if (rewardsCategoryDetails == null)
            CategoryViewModel(name, ArrayList(), null, ArrayList())
        else CategoryViewModel(
                name,
                toSubCategoryItems(rewardsCategoryDetails.subCategories),
                rewardsCategoryDetails.productPagination,
                toProductItems(rewardsCategoryDetails.products, categoryName ?: rewardsCategoryDetails.name, if (categoryName != null) rewardsCategoryDetails.name else null))
    }

    /**
     * Starts the paging state and tags the load before fetching. The products callback updates
     * pagination before emitting, so hasNextPage in doOnSuccess already sees the new nextPage.
     */
    fun loadCategoryDetailsPages(categoryName: String? = null): Single<List<ProductDetailsViewModel>> {
        pagingVM.startLoading()
        tagLoadMoreProducts()
        return fetchCategoryProductsPage(categoryName)
                .doOnSuccess {
                    pagingVM.onSuccess(hasNextPage())
                }
                .doOnError(::handleLoadMoreError)
    }

    /**
     * Marking pagingVM failed makes canLoadMore return false, which stops further automatic page
     * loads.
     */
    private fun handleLoadMoreError(throwable: Throwable) {
        tagErrorLoadMoreProducts()
        pagingVM.onFail()
        // This expects an FendatiaException. Any other throwable makes the cast throw inside
        // doOnError.
        errorToast.onNext(ErrorDialogModel(throwable as FendatiaException))
    }

    /**
     * The empty pagination keeps hasNextPage false until the response's pagination replaces it.
     * Errors are only tagged here; the caller decides what to show.
     */
    fun loadFirstCategoryDetailsPage(categoryName: String? = null): Single<CategoryViewModel> {

        pagingVM.onFirstPageLoad()
        pagination = ProductPagination()
        return fetchCategoryDetailsFirstPage(categoryName)
                .doOnError { tagErrorLoadingProductsFirstPage() }
    }

    /**
     * Returns whether the caller should fetch another page. With no next page it also finishes the
     * paging state; otherwise it can still return false while loading or after a failure, without
     * finishing.
     */
    fun onLoadMore(): Boolean {
        return if (!hasNextPage()) {
            pagingVM.onFinish()
            false
        } else {
            canLoadMore()
        }
    }

    /**
     * Both null and 0 mark the end. Example: nextPage 3 returns true, and 0 returns false.
     */
    private fun hasNextPage(): Boolean {
        return pagination?.nextPage != null && pagination?.nextPage != 0
    }

    /**
     * Example: two values under one key and one under another give 3, and the "3" in the title is
     * bolded and coloured. A null context gives plain text, and zero restores the default title.
     */
    fun setFilterOption(context: Context?) {
        val selectedFilters = countSelectedFilters()

        filterTitle = if (selectedFilters > 0) {
            val title = AppResources.resourcesProvider.getString(R.string.rewards_label_filter_withParam, selectedFilters)
            if (context != null)
                styleHighlightedTitle(context, title, selectedFilters.toString())
            else SpannableString(title)
        } else
            defaultFilterTitle

        notifyPropertyChanged(BR.filterTitle)
    }

    /**
     * Resets both the shown label and the option, so the next request sorts by NEWEST.
     */
    fun setDefaultSortingOption(context: Context?) {
        setSortingOption(context, defaultSortTitle, defaultSortTitle)
    }

    /**
     * displayTitle is what is shown and bolded, while selectedOption is what toSortParam maps, so
     * the two may differ. Nothing is reloaded here.
     */
    fun setSortingOption(context: Context?, displayTitle: String, selectedOption: String) {
        val title = AppResources.resourcesProvider.getString(R.string.rewards_label_sortBy_withParam, displayTitle)
        sortByOption = selectedOption

        sortByTitle = if (context != null)
            styleHighlightedTitle(context, title, displayTitle)
        else SpannableString(title)

        notifyPropertyChanged(BR.sortByTitle)
    }

    /**
     * Stops member info updates; subclasses that override this should still call it.
     */
    open fun onStop() {
        ManagerRegistry.getMemberManager().removeObserver(this)
    }

    /**
     * Sums the sizes of the non-empty value lists; a null map counts as 0.
     */
    private fun countSelectedFilters(): Int {
        return filtersParams?.values?.filter { !it.isNullOrEmpty() }?.sumBy { it.size } ?: 0
    }

    /**
     * Sort and filter state are read when the Single is subscribed, not when this is called. The
     * request goes out only if a next page exists at that moment, and it uses nextPage as the page
     * number.
     */
    private fun fetchCategoryProductsPage(categoryName: String?): Single<List<ProductDetailsViewModel>> {
        loading = true
        return Single.create { emitter ->
            val sortParam = toSortParam(sortByOption)
            val filterParams = if (filtersParams != null) buildFilterParams(filtersParams!!) else null

            if (hasNextPage()) {
                PartnersManagerProvider.getRewardsManager().getRewardsProducts(id, filterParams,
                        toSortField(sortParam),
                        toSortOrder(sortParam),
                        pagination?.nextPage,
                        memberInfo?.tier?.value,
                        createProductsCallback(emitter, categoryName))
            }
        }
    }

    /**
     * Sends no page number; the response carries the first page and the pagination for later
     * pages.
     */
    private fun fetchCategoryDetailsFirstPage(categoryName: String?): Single<CategoryViewModel> {
        loading = true
        return Single.create { emitter ->
            val sortParam = toSortParam(sortByOption)
            val filterParams = if (filtersParams != null) buildFilterParams(filtersParams!!) else null

            PartnersManagerProvider.getRewardsManager().getRewardsCategoryDetails(id,
                    filterParams,
                    toSortField(sortParam),
                    toSortOrder(sortParam),
                    memberInfo?.tier?.value,
                    createDetailsCallback(emitter, categoryName))
        }
    }

    /**
     * A null response or product list is treated as failure: total is zeroed and the case goes
     * through onTaskFailed, so loading is cleared and an error is emitted. Pagination fields are
     * skipped while pagination is null.
     */
    private fun createProductsCallback(emitter: SingleEmitter<List<ProductDetailsViewModel>>, categoryName: String?): TaskCallback<RewardsCategoryProducts> {
        return object : TaskCallback<RewardsCategoryProducts> {

            override fun onTaskSuccess(rewardsCategoryProducts: RewardsCategoryProducts?) {

                if (rewardsCategoryProducts?.products == null) {
                    pagination?.total = 0
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                    return
                }

                val list = mapProductsList(rewardsCategoryProducts, categoryName)
                pagination?.total = rewardsCategoryProducts.pagination.total
                pagination?.currentPage = rewardsCategoryProducts.pagination.currentPage
                pagination?.nextPage = rewardsCategoryProducts.pagination.nextPage
                loading = false
                emitter.onSuccess(list)
            }

            override fun onTaskFailed(e: FendatiaException) {
                loading = false
                // tryOnError returns false instead of routing the error to the global RxJava
                // handler when the subscriber is already disposed.
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * On success it builds the category model, informs the subclass hook, installs the server
     * pagination, stores the filters and resets the filter title when nothing is selected, all
     * before emitting.
     */
    private fun createDetailsCallback(emitter: SingleEmitter<CategoryViewModel>, categoryName: String?): TaskCallback<RewardsCategoryDetails> {
        return object : TaskCallback<RewardsCategoryDetails> {
            override fun onTaskSuccess(rewardsCategoryDetails: RewardsCategoryDetails?) {

                if (rewardsCategoryDetails?.products == null) {
                    pagination?.total = 0
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                    return
                }

                val categoryDetailViewModel = buildCategoryDetails(rewardsCategoryDetails, categoryName)
                // The hook receives true when the response has no subcategories.
                updateSubCategoriesVisibility(categoryDetailViewModel.subCategoriesVMList.isEmpty())
                pagination = rewardsCategoryDetails.productPagination
                filters = rewardsCategoryDetails.filters
                filterViewModels = toFilterItems(rewardsCategoryDetails.filters)
                // A count-based title set earlier is kept while filters remain selected.
                if (countSelectedFilters() == 0) {
                    filterTitle = defaultFilterTitle
                    notifyPropertyChanged(BR.filterTitle)
                }

                loading = false
                emitter.onSuccess(categoryDetailViewModel)
            }

            override fun onTaskFailed(e: FendatiaException) {
                loading = false
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * Requires all three: no fetch in flight, no failed last page and a next page.
     */
    private fun canLoadMore(): Boolean {
        return !loading && !pagingVM.hasFailed() && hasNextPage()
    }

    /**
     * Grey when filters exist; the disabled colour when they are null or empty, for example before
     * the first page loads.
     */
    fun filterTextColor(context: Context): Int {
        return if (!filters.isNullOrEmpty())
            ContextCompat.getColor(context, R.color.core_grey)
        else ContextCompat.getColor(context, R.color.rewards_disabled_button)
    }

    open fun updateSubCategoriesVisibility(hideSubCategories: Boolean) {
        // No-op by default.
    }

    /**
     * Bolds and colours the first occurrence of boldStringTitle within title with the primary
     * blue.
     */
    private fun styleHighlightedTitle(context: Context, title: String, boldStringTitle: String): SpannableString {
        val spannable = SpannableString(title)
        val startIndexTitleFilter = title.indexOf(boldStringTitle)
        val endIndexOfTitleFilter = startIndexTitleFilter + boldStringTitle.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexTitleFilter, endIndexOfTitleFilter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.core_blue_primary)), startIndexTitleFilter, endIndexOfTitleFilter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Builds a dialog model only; it does not emit to errorToast.
     */
    fun handleException(throwable: Throwable?): ErrorDialogModel {
        return when (throwable) {
            is FendatiaException -> {
                val errorModel = ErrorDialogModel(throwable)

                // An FendatiaException without a message gets the generic rewards error text. Any
                // other throwable becomes an UNKNOWN error.
                if (throwable.message.isNullOrEmpty()) {
                    errorModel.message = AppResources.resourcesProvider.getString(R.string.error_label_rewardsError)
                }
                errorModel
            }
            else -> return ErrorDialogModel(FendatiaException(ErrorCode.UNKNOWN))
        }
    }

    /**
     * Called at the start of each extra-page load.
     */
    abstract fun tagLoadMoreProducts()
    /**
     * Called from the first page's doOnError.
     */
    abstract fun tagErrorLoadingProductsFirstPage()
    /**
     * Called from handleLoadMoreError before the paging state fails.
     */
    abstract fun tagErrorLoadMoreProducts()

    /**
     * A null update is ignored so the previous info stays; only products mapped afterwards see the
     * new info.
     */
    override fun onMemberInfoUpdated(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean) {
        if (memberInfo != null) {
            this.memberInfo = memberInfo
        }
    }

    override fun onMemberInfoError(error: FendatiaException) {
        // nothing to do
    }

    /**
     * The sort params are used only within this class, while the field and order strings are
     * passed to the rewards manager.
     */
    companion object {
        private const val SORT_PARAM_NEWEST = "NEWEST"
        private const val SORT_PARAM_HIGH_TO_LOW = "HIGH_TO_LOW"
        private const val SORT_PARAM_LOW_TO_HIGH = "LOW_TO_HIGH"
        private const val SORT_PARAM_TITLE_A_TO_Z = "A_TO_Z"
        private const val SORT_PARAM_TITLE_Z_TO_A = "Z_TO_A"
        private const val SORT_PARAM_FEATURED = "FEATURED"

        private const val SORT_ORDER_ASC = "asc"
        private const val SORT_ORDER_DESC = "desc"

        private const val SORT_FIELD_CREATED_DATE = "created_date"
        private const val SORT_FIELD_UPDATED_DATE = "updated_date"
        private const val SORT_FIELD_NAME = "name"
        private const val SORT_FIELD_PRICE = "price"
    }
}
