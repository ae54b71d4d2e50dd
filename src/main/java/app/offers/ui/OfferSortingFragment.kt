/*
 * Lists the sort options carried in a Sort argument, highlights the one whose key matches the
 * passed option, and finishes the host activity with the key the user applies. onViewCreated reads
 * the arguments, creates the SortByViewModel, finds the starting index and builds one
 * SortOptionItem per option. Each item's apply stream leads to a RESULT_OK result, while the
 * adapter's selection stream only changes which item the binding shows. Closing finishes without
 * setting a result. Subscriptions held in disposables are released in onDestroy.
 */
package app.offers.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.Sort
import com.fendatia.modules.offers.data.dao.request.SortOption
import app.rewards.adapter.SortOptionsAdapter
import app.ui.decoration.SpacingItemDecoration
import app.screens.SortByViewModel
import app.screens.SortOptionItem
import app.databinding.CardListBinding
import io.reactivex.disposables.CompositeDisposable

class OfferSortingFragment : Fragment() {

    private lateinit var binding: CardListBinding

    private lateinit var offerSortingVM: SortByViewModel

    private lateinit var layoutManager: LinearLayoutManager

    private var sort: Sort? = null

    private var sortOptions: List<SortOption>? = null

    private var disposables = CompositeDisposable()

    /**
     * Returns the position of the first option whose key equals the selected key, or 0 when either
     * input is null or nothing matches; with keys a, b and c, the key b gives 1 and z gives 0.
     */
    private fun indexOfSelectedOption(
            sortOptionList: List<SortOption>?,
            selectedSortOption: String?): Int {
        var selectedIndex = 0
        if (sortOptionList != null && selectedSortOption != null) {
            for (index in 0 until sortOptionList.size) {
                if (sortOptionList[index].key == selectedSortOption) {
                    selectedIndex = index
                    break
                }
            }
        }

        return selectedIndex
    }

    private fun createOptionItems(sortOptionsList: List<SortOption>): List<SortOptionItem> {
        val optionItems = ArrayList<SortOptionItem>()
        sortOptionsList.forEachIndexed { index, sortOption ->
            val optionItem = SortOptionItem(index, sortOption)
            // Each item's apply stream emits the chosen key, which goes to onSortOptionApplied.
            optionItem.clickedApply.subscribe { onSortOptionApplied(it) }
            optionItems.add(optionItem)
        }

        return optionItems
    }

    private fun onSortOptionApplied(sortOption: String) {
        // The result is set and the activity finished before the apply click is tagged; finish
        // does not stop this method, so the tag call still runs.
        returnSortResult(sortOption)
        offerSortingVM.tagOffersSortByApplyClick(sortOption)
    }

    private fun setupOptionList(list: List<SortOption>, selectedSortOption: Int) {
        layoutManager = LinearLayoutManager(activity)
        binding.listView.layoutManager = layoutManager
        binding.listView.addItemDecoration(
                SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.rewards_list_bottomMargin),
                        0, resources.getDimensionPixelSize(R.dimen.offers_list_bottomMargin)
                ))

        val items = createOptionItems(list)
        val adapter = SortOptionsAdapter(items, selectedSortOption)
        // The list must not be empty, because index 0 is read here even when no option matched.
        binding.itemViewModel = items[selectedSortOption]
        // Selection changes only swap the item shown by the binding; they do not return a result.
        disposables.add(adapter.getSelectedOptionVM().subscribe { item -> onSelectedOptionChanged(item) })
        binding.listView.adapter = adapter
    }

    private fun returnSortResult(selectedSort: String) {
        activity?.run {
            val returnIntent = Intent()
            returnIntent.putExtra("selected_sort_option", selectedSort)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
            // Called right after finish so that the fade animations replace the default exit
            // transition.
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.offer_sorting_fragment,
                container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose also disposes anything added afterwards, so no subscription can be re-added
        // after this point.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // offerSortingVM is only assigned when the arguments hold EXTRA_SORT, so without it this
        // access throws UninitializedPropertyAccessException.
        offerSortingVM.onResume()
        offerSortingVM.tagOffersSortByScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            sort = it.getParcelable("EXTRA_SORT")
            val partner = it.getString("EXTRA_PARTNER_NAME")
            val originScreenName = it.getString("origin_screen_name")
            val selectedSortOption = it.getString("EXTRA_SELECTED_SORT_OPTION")
            // Nothing below runs when EXTRA_SORT is missing, which leaves the view model, the list
            // and the bindings unset.
            sort?.run {
                sortOptions = options
                offerSortingVM = SortByViewModel(this, partner, originScreenName)

                val selectedOptionIndex = indexOfSelectedOption(sortOptions, selectedSortOption)
                setupOptionList(options, selectedOptionIndex)
                subscribeCloseClicks()

                binding.viewModel = offerSortingVM
            }
        }
    }

    private fun onSelectedOptionChanged(optionItem: SortOptionItem) {
        binding.itemViewModel = optionItem
    }

    private fun subscribeCloseClicks() {
        disposables.add(
                offerSortingVM.closeClicked.subscribe { onCloseClicked() }
        )
    }

    private fun onCloseClicked() {
        // Finishes without calling setResult, so the caller receives the activity's default result
        // code, RESULT_CANCELED.
        activity?.finish()
    }

    companion object {
        /**
         * These keys are the ones onViewCreated reads; selectedOption may be null, which selects
         * the first option.
         */
        fun createFragmentParams(sort: Sort, selectedOption: String?, partnerName: String?, originScreenName:String): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_SORT", sort)
            bundle.putString("EXTRA_SELECTED_SORT_OPTION", selectedOption)
            bundle.putString("EXTRA_PARTNER_NAME", partnerName)
            bundle.putString("origin_screen_name",originScreenName)
            return bundle
        }

        fun newInstance(args: Bundle?): OfferSortingFragment {
            val fragment = OfferSortingFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
