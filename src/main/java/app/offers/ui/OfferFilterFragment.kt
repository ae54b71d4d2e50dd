/*
 * Shows offer filters in a list and finishes its host activity with the user's filter choice.
 * Arguments from createFragmentParams supply the filter list, a starting selected count, the
 * partner name and the origin screen. onViewCreated builds the OffersFilterViewModel and the
 * adapter, loads the data, and then subscribes to the view model's clear, apply and close streams.
 * Apply and clear end with RESULT_OK plus the count, the selection map and the full list, while
 * close ends with RESULT_CANCELED. Subscriptions are cleared along with the view, so a recreated
 * view subscribes again.
 */
package app.offers.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import base.BaseFragment2
import app.rewards.adapter.OffersFilterAdapter
import app.databinding.RecyclerButtonsBinding
import app.screens.OffersFilterViewModel
import app.filter.FilterItem
import io.reactivex.disposables.CompositeDisposable

class OfferFilterFragment : BaseFragment2() {

    private lateinit var binding: RecyclerButtonsBinding

    private lateinit var offersFilterVM: OffersFilterViewModel

    private var adapter: OffersFilterAdapter? = null

    private val disposables = CompositeDisposable()

    /**
     * Null when there are no arguments or no list under the filter key; the bundle is read again
     * on each access.
     */
    val data: ArrayList<FilterItem>?
        get() = arguments?.getParcelableArrayList("filter")

    /**
     * Does nothing, and leaves the activity open, when the adapter was never created. The result
     * is built from the adapter's current list, so it reflects any changes made there.
     */
    private fun returnFilterResult() {
        val intent = Intent()
        adapter?.run {
            val selectedFilter = offersFilterVM.getSelectedFilters(this.filtersList)
            offersFilterVM.tagOffersFilterApplyClick(this.filtersList)
            intent.putExtra("filter_count", selectedFilter.selectedFiltersCount)
            intent.putExtra("selected_filter_map", selectedFilter.selectedFilters)
            intent.putExtra("filter", this.filtersList)

            this@OfferFilterFragment.activity?.run {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun bindFilterData() {
        data?.run {
            // The view model gets -1 when no count was passed, but the adapter below uses 0 as its
            // default; for example, a bundle without filter_count gives -1 to the view model and 0
            // to the adapter.
            arguments?.let {
                val selectedFilter = it.getInt("filter_count", -1)
                offersFilterVM.setInitialNumberOfCheckItem(selectedFilter)
            }

            adapter?.setData(this, arguments?.getInt("filter_count", 0))
        }
    }

    private fun subscribeViewModel() {
        disposables.apply {
            add(offersFilterVM.getClearSelected()
                    .subscribe { onClearFiltersClicked() })
            add(offersFilterVM.getFilterSelected()
                    .subscribe { onFilterSelected() })
            add(offersFilterVM.getCloseClicked()
                    .subscribe { onFilterCloseClicked() })
        }
    }

    private fun onClearFiltersClicked() {
        // Clearing first means the returned count, map and list all describe the emptied
        // selection.
        adapter?.clearFilters()
        returnFilterResult()
    }

    private fun onFilterCloseClicked() {
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun onFilterSelected() {
        returnFilterResult()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.partner_filter_fragment,
                container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        offersFilterVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val originScreenName = arguments?.getString("origin_screen_name")
        val partner = arguments?.getString("partner_name")
        offersFilterVM = OffersFilterViewModel(partner, originScreenName)
        // The adapter stays null if the fragment has no activity, and the later adapter calls are
        // then skipped.
        adapter = activity?.run {
            OffersFilterAdapter(this, offersFilterVM)
        }
        adapter?.setMode(1)
        binding.recyclerView.adapter = adapter
        binding.viewModel = offersFilterVM

        bindFilterData()
        subscribeViewModel()
    }

    override fun onDestroyView() {
        // Using clear rather than dispose keeps the composite usable, so the next onViewCreated
        // can add new subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun createFragmentParams(partnerName: String?,
                                 filtersList: ArrayList<FilterItem>,
                                 selectedFilterCount: Int,
                                 originScreenName:String)
                : Bundle {
            val bundle = Bundle()
            bundle.putString("partner_name", partnerName)
            bundle.putParcelableArrayList("filter", filtersList)
            bundle.putInt("filter_count", selectedFilterCount)
            bundle.putString("origin_screen_name",originScreenName)
            return bundle
        }

        fun newInstance(args: Bundle?): OfferFilterFragment {
            val fragment = OfferFilterFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
