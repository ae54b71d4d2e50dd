/*
 * Shows e-voucher partners in a three-column grid, lets the user re-sort them and opens the
 * details of a chosen partner. onViewCreated fills the adapter from the "DRANOTO_DATA" argument
 * list. A region update, or doRequest with a saved region, reloads through loadEvouchersForRegion:
 * it clears the grid, fetches by province code or by current location, then stores, shows and
 * sorts the result in onEvouchersLoaded. Sorting goes out to the sorting activity and comes back
 * through onActivityResult. dranotoVMs holds the latest list, and gotoEvouchersDetails searches it
 * to pick the partner handed to the next screen.
 */
package renritra

import app.resources.AppResources
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerStateBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.rewards.adapter.BrivaTixGridAdapter
import app.screens.DranotoViewModel
import app.screens.PartnersViewModel
import app.state.DataResult
import app.ui.dialog.IconTextModel
import app.ui.startSingleTopActivityForResult
import base.BaseLoadingFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.partners.data.dao.result.Dranoto
import com.fendatia.modules.partners.data.dao.result.DranotoVMsResult
import com.fendatia.modules.partners.reward.option.RewardsSortingActivity

class DranotoPartnersFragment : BaseLoadingFragment() {

    private lateinit var binding: RecyclerStateBinding
    private lateinit var evouchersAdapter: BrivaTixGridAdapter
    /**
     * Set from the arguments and replaced by each load with a non-zero count; gotoEvouchersDetails
     * looks up parent partners here.
     */
    private var dranotoVMs: List<DranotoViewModel>? = null
    private lateinit var brivaTixPartnersCommonVM: PartnersViewModel

    /**
     * Saved by onRegionUpdated so doRequest can repeat the load; while null, doRequest does
     * nothing.
     */
    private var userLocation: DataResult<UserLocation>? = null

    companion object {
        fun newInstance(): DranotoPartnersFragment {
            return DranotoPartnersFragment()
        }

        /**
         * Writes under the same "DRANOTO_DATA" key that getEvouchersFromArguments reads back.
         */
        fun createFragmentParams(dranoToVMs: ArrayList<DranotoViewModel>): Bundle {
            val bundle = Bundle()
            bundle.putParcelableArrayList("DRANOTO_DATA", dranoToVMs)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment receive the menu callbacks handled in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.cash_rewards_partners_common_fragment,
            container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 2131231343 is the empty-state icon drawable
        setUseStates(R.id.content_partners_stateView,
            IconTextModel(R.string.partners_label_emptyState, 2131231343))

        // Created before the adapter and the binding, because both are given this view model.
        brivaTixPartnersCommonVM = PartnersViewModel(true, "screen")
        binding.viewModel = brivaTixPartnersCommonVM

        val itemWidth = calculateItemWidth()
        // grid of 3 columns
        evouchersAdapter = BrivaTixGridAdapter(3, itemWidth,
            brivaTixPartnersCommonVM)
        binding.mRecyclerView.adapter = evouchersAdapter
        binding.mRecyclerView.layoutManager = GridLayoutManager(view.context, 3)
        binding.mRecyclerView.setHasFixedSize(true)
        binding.mLocationIcon.setViewModel(changeRegionVM)

        // The list may be null when no arguments were passed; no request starts here.
        dranotoVMs = getEvouchersFromArguments()

        setAdapterData(dranotoVMs)

        bindViewModelEvents()
    }

    /**
     * Splits the screen width into three columns after four grid margins, e.g. width 1080 and
     * margin 12 give (1080 - 48) / 3 = 344; returns 0 when the margin can't be read because there
     * is no context.
     */
    private fun calculateItemWidth(): Int {
        val display = this.activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        val appPadding = this.context?.resources?.getDimension(R.dimen.rewards_partners_gridMargin)?.toInt()
        if (appPadding != null) {
            // 3 columns with 4 margins around them
            return (size.x - 4 * appPadding) / 3
        }
        return 0
    }

    private fun bindViewModelEvents() {
        // Both subscriptions go into disposableBag with the fragment's other streams.
        disposableBag.add(brivaTixPartnersCommonVM
            .sortByClick
            .subscribe {
                // The sorting screen is opened only while the fragment is attached to an activity.
                activity?.let {
                    // 12 is the request code of the sorting screen
                    startSingleTopActivityForResult(this,
                        RewardsSortingActivity.getStartIntent(it, brivaTixPartnersCommonVM.getSortType(), true),
                        12)
                }
            }
        )

        disposableBag.add(evouchersAdapter
            .onDranoToItemClicked
            .subscribe { gotoEvouchersDetails(it) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK reply with the same code as the start call is handled here. A cancelled
        // sort or any other request goes to super. An OK reply with null data is dropped.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                brivaTixPartnersCommonVM.setSortingOption(data.getStringExtra("sorting_selection_option"))
                // The option is set first, so the adapter re-sorts the data it already holds using
                // the new choice.
                evouchersAdapter.sortPartners()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        brivaTixPartnersCommonVM.onResume()
        // Tags the screen view again on each resume with the current region text.
        brivaTixPartnersCommonVM.tagScreenView(changeRegionVM.getRegionText())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            android.R.id.home -> brivaTixPartnersCommonVM.tagBackButtonInternalLink()
            R.id.close -> brivaTixPartnersCommonVM.tagCloseButtonInternalLink()
        }
        return false
    }

    override fun onRegionUpdated(location: DataResult<UserLocation>) {
        userLocation = location
        // Each update triggers a fresh load, even when a request is already running.
        loadEvouchersForRegion(location)
    }

    override fun doRequest() {
        userLocation?.let {
            loadEvouchersForRegion(it)
        }
    }

    override fun showErrorToast(errorInfo: ErrorDialogModel) {
        if (isVisible) {
            navigationUIListener?.showErrorToast(ErrorToastContainer(
                errorInfo.message,
                true,
                errorInfo.errorCode,
                R.string.paramValue_interaction_moreScreen))
        }
    }

    override fun endLoadingEmpty(requestType: Int?) {
        super.endLoadingEmpty(requestType)
        binding.mRecyclerView.visibility = View.VISIBLE
    }

    override fun endLoadingFailure(errorInfo: ErrorDialogModel, requestType: Int?) {
        super.endLoadingFailure(errorInfo, requestType)
        binding.mRecyclerView.visibility = View.GONE
        brivaTixPartnersCommonVM.tagPartnerScreenLoadError(errorInfo.message)
    }

    override fun endLoadingSuccess() {
        super.endLoadingSuccess()
        binding.mRecyclerView.visibility = View.VISIBLE
    }

    private fun loadEvouchersForRegion(location: DataResult<UserLocation>?) {
        // The grid is cleared before the request so partners from the earlier region don't stay
        // visible while loading.
        startLoadingRequest()
        setAdapterData(null)
        val provinceCode = location?.data?.provinceCode
        // With a known province its name is sent. Otherwise the current location is resolved
        // first. Both paths end in onEvouchersLoaded or endLoadingFailure.
        if (provinceCode != null) {
            disposableBag.add(DranotoViewModel.getEvouchers(provinceCode.name)
                .subscribe({ onEvouchersLoaded(it) },
                    { endLoadingFailure(ErrorDialogModel(it as FendatiaException)) }))
        } else {
            disposableBag.add(DranotoViewModel.getCurrentLocationThenFetchEvouchers()
                .subscribe({ onEvouchersLoaded(it)}
                    , { endLoadingFailure(ErrorDialogModel(it as FendatiaException)) }))
        }
    }

    /**
     * If the clicked partner's first product has a parentId, say 7, the partner in dranotoVMs
     * owning a product with id 7 is sent instead. When none matches or the list is null, the
     * clicked partner is sent.
     */
    private fun gotoEvouchersDetails(dranoto: Dranoto) {
        brivaTixPartnersCommonVM.tagPartnerSelectionClicked(dranoto.partnerName, dranoto.id)

        var dranoToTobeSend : Dranoto ?= null
        if (dranoto.products[0].parentId != null) {
            val parentId = dranoto.products[0].parentId
            dranoToTobeSend = dranotoVMs?.firstOrNull { it -> it.dranoto?.products?.any { prod -> prod.id == parentId } == true }?.dranoto

        } else {
            dranoToTobeSend = dranoto
        }

        if (dranoToTobeSend == null)
            dranoToTobeSend = dranoto

        val args = Bundle()
        args.putParcelable("dranoTo", dranoToTobeSend)
        // Passes this fragment's tag and the chosen partner under the "dranoTo" key to the flow
        // handler, if one is set.
        flowFragmentsHandler?.showNextFragment(tag, args)
    }


    override fun getScreenTitle(): CharSequence = AppResources.getResourcesProvider().getString(R.string.dranoto_partners_screen_title)

    override fun progressVisibility(): Int {
        return View.GONE
    }

    override fun shouldPromptCancelDialog(): Boolean {
        return false
    }

    override fun shouldShowBackButton() = true

    private fun getEvouchersFromArguments() : ArrayList<DranotoViewModel>? {
      return  arguments?.getParcelableArrayList("DRANOTO_DATA")
    }

    private fun onEvouchersLoaded(result: DranotoVMsResult) {
        val partnerCount = result.count
        // The empty state depends on the reported count, not the list size; on zero, dranotoVMs
        // keeps its previous value and the grid stays cleared.
        if (partnerCount == 0) {
            endLoadingEmpty()
        } else {
            dranotoVMs = result.dranotoVMs
            setAdapterData(dranotoVMs)
            // Sorted after setData so the new list follows the sort option already chosen.
            evouchersAdapter.sortPartners()
            endLoadingSuccess()
        }
    }

    private fun setAdapterData(data: List<DranotoViewModel>?) {
        evouchersAdapter.setData(data)
    }

    override fun shouldSkipSavingLocation() = true
}
