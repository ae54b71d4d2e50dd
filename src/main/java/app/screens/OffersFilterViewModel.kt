/*
 * Backs an offers filter screen. It flattens server Filter trees into a FilterItem list of header
 * rows (type 1000) and option rows (type 1001), and reports checked rows back as a count plus a
 * key map. Clear, apply and close clicks are emitted on three PublishSubjects for the screen to
 * act on, alongside analytics tags. The bottom-buttons flag notifies binding only when it changes.
 */
package app.screens

import android.view.View
import androidx.databinding.BaseObservable
import app.resources.AppResources
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.filter.FilterItem
import app.filter.FilterOptionsInfo
import app.filter.FilterSelectedResult
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.Filter
import com.fendatia.modules.offers.data.dao.request.FilterOption
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class OffersFilterViewModel(
    val partnerName: String?,
    val originScreenName: String?
) : BaseObservable(), PageViewTracker {

    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    override val screen = object : PageInfo() {
        // The section depends on whether the origin matches the brivaTixScreen interaction param.
        // pageName is fixed at construction, so a null partnerName appears in it as the text null.
        private val section = if (originScreenName == AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_brivaTixScreen)) {
            "cash_rewards:in_store_cash_partners"
        } else {
            "offers:partners"
        }

        override val pageName: String = "am_app:$section:$partnerName:filter"
        override val pageCategory: String = "catalogue"
    }

    var bottomButtonsEnabled: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyChange()
            }
        }

    /**
     * Stays true while no item was checked when the screen opened. While it is true, later check
     * counts keep the buttons in step; once it is false, the buttons stay enabled.
     */
    private var initialSelectionPending = true

    private val clearSelectedSubject = PublishSubject.create<Unit>()
    private val filterSelectedSubject = PublishSubject.create<Unit>()
    private val closeClickedSubject = PublishSubject.create<Unit>()

    fun getClearSelected() = clearSelectedSubject
    fun getFilterSelected() = filterSelectedSubject
    fun getCloseClicked() = closeClickedSubject

    val applyButtonText: String = AppResources.getResourcesProvider().getString(R.string.generic_apply_text).toTitleCase()

    /**
     * Adds the header for filters first, then one option row for each option in every
     * FilterOptionsInfo given. Rows whose info has no parent go straight into arry; the others are
     * appended to that parent row's subFilterOption. Options that have nested options are
     * collected into sub and handed to filters.subFilter, whose header starts disabled.
     */
    private fun addFilterItems(filters: Filter, filterOption: ArrayList<FilterOptionsInfo>, arry: ArrayList<FilterItem>, enabled: Boolean){

        FilterItem(filters.name,1000,filters.key,filters.name).apply {
            arry.add(this)
            this.isEnabled = enabled

            val sub = arrayListOf<FilterOptionsInfo>()

            filterOption.forEach {filter ->
                filter.options?.forEach { singleOption ->
                    buildOptionItem(singleOption, this).apply {
                        singleOption.options?.let { op ->
                            sub.add(FilterOptionsInfo(op,this))
                        }
                       // Example: a Filter with options A and B, where A has nested options and a
                       // subFilter exists, yields [header, A, B, subHeader]. A's nested rows hang
                       // off A's subFilterOption, with parentObjId set to the subHeader key.
                       if (filter.parent == null) arry.add(this) else {
                           if (filter.parent?.subFilterOption == null) filter.parent?.subFilterOption = arrayListOf()
                           filter.parent?.subFilterOption?.add(this)
                       }
                    }
                }
            }
            filters.subFilter?.let {
                addFilterItems(it,sub,arry,false)
            }
        }
    }

    // Option row titled with its offer count (when known), linked to its header item
    private fun buildOptionItem(singleOption: FilterOption, headerObj: FilterItem): FilterItem {
        // For example, name Shoes with totalOffers 12 gives the title Shoes (12); with no count,
        // the title is just Shoes.
        val title = if (singleOption.totalOffers != null) "${singleOption.name} (${singleOption.totalOffers})" else singleOption.name
        return FilterItem(title, 1001, singleOption.key, singleOption.name).apply {
            parentObjId = headerObj.itemKey
        }
    }

    /**
     * Groups the checked rows' originalNames by parentObjId and returns the map's toString for the
     * apply tag, for example {brand=[Shoes, Bags]}. Rows with a null parentObjId are dropped, and
     * HashMap order is not fixed.
     */
    private fun buildSelectedFiltersSummary(filterDataList: ArrayList<FilterItem>): String {

        val checkedHashMap = HashMap<String, ArrayList<String>>()
        filterDataList.forEach { data ->
            if (data?.isChecked == true) {
                val key = data.parentObjId
                if (checkedHashMap.containsKey(key)) {
                    data.originalNames?.let {
                        checkedHashMap[key]?.add(it)
                    }
                } else {
                    data.originalNames?.let {
                        val node = ArrayList<String>()
                        node.add(it)
                        if (key != null) checkedHashMap.put(key, node)
                    }
                }
            }
        }

        return checkedHashMap.toString()
    }

    private fun tagOffersFilterScreenView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.getOffersFilterScreenViewData(partnerName))
    }

    /**
     * Uses the same grouping with itemKey values. selectedItems counts every checked row,
     * including rows skipped for a null key or itemKey, so it can exceed the number of keys in the
     * map.
     */
    fun getSelectedFilters(filtersList: ArrayList<FilterItem>): FilterSelectedResult {
        var selectedItems = 0

        val checkedHashMap = HashMap<String, ArrayList<String>>()
        filtersList.forEach { itemData ->
            if (itemData?.isChecked == true) {
                val key = itemData.parentObjId
                if (checkedHashMap.containsKey(key)) {
                    itemData.itemKey?.let {
                        checkedHashMap[key]?.add(it)
                    }
                } else {
                    itemData.itemKey?.let {
                        val node = ArrayList<String>()
                        node.add(it)
                        if (key != null) checkedHashMap.put(key, node)
                    }
                }
                ++selectedItems
            }
        }

        return  FilterSelectedResult(selectedItems,checkedHashMap,filtersList)
    }

    fun makeFilterListData(filterData : List<Filter>) : ArrayList<FilterItem> {
        val data = arrayListOf<FilterItem>()

        filterData.forEach {
            addFilterItems(it, arrayListOf<FilterOptionsInfo>().apply {
                add(FilterOptionsInfo(it.options,null))
            }, data, true)
        }

        return data
    }

    /* START methods triggered from UI */
    fun onClearClick(view: View) {
        clearSelectedSubject.onNext(Unit)
        tagOffersFilterClearClick()
        tagCTALinkClick(ClearTagLink())
    }

    fun onCloseClick(view: View) {
        tagLinkClick(CloseTagLink())

        closeClickedSubject.onNext(Unit)
    }

    /**
     * Only emits the event and the CTA tag. The apply analytics with the selection summary is sent
     * separately through tagOffersFilterApplyClick, which takes the list.
     */
    fun onFilterClick(view: View) {
        filterSelectedSubject.onNext(Unit)
        tagCTALinkClick(ApplyTagLink())
    }

    override fun onResume(){
        super.onResume()
        tagOffersFilterScreenView()
    }

    /**
     * Takes the count checked when the screen opens. A count above zero enables the buttons and
     * stops setNumberOfCheckedItems from changing them; zero or less disables them and hands
     * control back to it.
     */
    fun setInitialNumberOfCheckItem(numberOfCheckedItems: Int) {
        if(numberOfCheckedItems > 0) {
            bottomButtonsEnabled = true
            initialSelectionPending = false
        } else {
            bottomButtonsEnabled = false
            initialSelectionPending = true
        }
    }

    /**
     * Example: opened with 0 checked, checking 1 enables the buttons and unchecking back to 0
     * disables them. Opened with 2 checked, the buttons stay enabled even at 0.
     */
    fun setNumberOfCheckedItems(numberOfCheckedItems: Int) {
        if(initialSelectionPending) {
            bottomButtonsEnabled = numberOfCheckedItems > 0
        }
    }

    fun tagOffersFilterApplyClick(filterDataList: ArrayList<FilterItem>){
        analyticsManager.fireAnalyticsTag(analyticsFactory.getOffersFilterApplyData(partnerName,buildSelectedFiltersSummary(filterDataList)))
    }

    fun tagOffersFilterClearClick(){
        analyticsManager.fireAnalyticsTag(analyticsFactory.getOffersFilterClearData(partnerName))
    }

    fun onFilterItemChecked(filterListItem: FilterItem){
        tagLinkClick(FilterItemTagLink(filterListItem))
    }

    private class ApplyTagLink : ItemLinkTag<AnalyticsItem>() {
        override val name = "apply"
        override val location = "screen"
    }

    private class ClearTagLink : ItemLinkTag<AnalyticsItem>() {
        override val name = "clear"
        override val location = "screen"
    }

    private class CloseTagLink : HrefLocationTag() {
        override val name = "close-icon"
        override val location = "header"
    }

    private class FilterItemTagLink(item: FilterItem) : HrefLocationTag() {
        /**
         * For example, this gives Brand-selected-Shoes; a null part appears as the text null.
         */
        override val name = "${item.parentTitle}-selected-${item.originalNames}"
        override val location = "screen"
    }
}
