/*
 * Merges three sub-adapters into one RecyclerView list, each section fed by ViewState values
 * pushed from Rx subscriptions. Every subscription goes into one CompositeDisposable that is
 * emptied when the view is destroyed. Only the e-voucher load turns off the swipe spinner, so its
 * result or error marks a refresh as done. The host drives tab selection, scrolling and the
 * navigation listener from outside.
 */
package app.cashbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsProvider
import app.databinding.RewardsCashPartnersBinding
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.paging.MergeAdapter
import app.rewards.adapter.BrivaTixCategoryAdapter
import app.screens.DranotoViewModel
import app.screens.PartnersViewModel
import app.scroll.NavigationUIListener
import app.scroll.ScrollableScreen
import app.state.ViewState
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.balance.education.EducationBalancePreferenceActivity
import com.fendatia.modules.partners.dranoto.EvouchersActivity
import com.fendatia.modules.partners.instore.PartnersActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import services.AppServices

/**
 * Used by RewardsTabsFragment: the rewards tab's cash page. The cash balance's progress to the
 * next cash reward, the region's in-store cash partners, then the e-vouchers the member can buy
 * with cash miles; pull to refresh or a new region loads them again. View all opens the in-store
 * or the e-voucher partners; a partner or an e-voucher opens its details.
 */
class BrivaTixFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, ScrollableScreen {

    private lateinit var binding: RewardsCashPartnersBinding
    private lateinit var cashBalanceVM: CashBalanceViewModel
    private lateinit var balanceAdapter: CashBalanceAdapter
    private lateinit var partnersAdapter: BrivaTixCategoryAdapter
    /**
     * Created with the fragment rather than the view, so it outlives onDestroyView and is reused
     * when the view is built again.
     */
    private val partnersVM = PartnersViewModel(false, "cash-rewards")
    private lateinit var evouchersAdapter: BrivaTixCategoryAdapter
    /**
     * The starting instance is replaced in onViewCreated, so each view gets a fresh merge adapter.
     */
    private var adapterList = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
    private val disposables = CompositeDisposable()
    /**
     * Latest e-vouchers, kept for the View all click; empty until a load succeeds and left as it
     * was when a load fails.
     */
    private var dranotoVMs = ArrayList<DranotoViewModel>()
    private var navigationUIListener: NavigationUIListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.rewards_cash_partners, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new balance view model for each view; onDestroyView stops it.
        cashBalanceVM = CashBalanceViewModel()
        balanceAdapter = CashBalanceAdapter(cashBalanceVM)
        partnersAdapter = BrivaTixCategoryAdapter(
            getString(R.string.cash_rewards_in_store_title),
            R.drawable.no_partner_icon, R.string.partners_label_emptyState,
            R.drawable.ic_errorconnectivity_smiley_2, R.string.cash_rewards_partners_error
        )
        evouchersAdapter = BrivaTixCategoryAdapter(
            getString(R.string.dranoto_partners_screen_title),
            R.drawable.ic_nonconnectivity_smiley_2, R.string.cash_rewards_evouchers_empty,
            R.drawable.ic_errorconnectivity_smiley_2, R.string.cash_rewards_evouchers_error
        )
        // Adapters are added in display order: balance first, then partners, then e-vouchers.
        adapterList = MergeAdapter()
        adapterList.addAdapter(balanceAdapter)
        adapterList.addAdapter(partnersAdapter)
        adapterList.addAdapter(evouchersAdapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapterList
        binding.swipeRefresh.setOnRefreshListener(this)

        // Click streams are subscribed before the first load, and these subscriptions are dropped
        // with the view.
        disposables.add(partnersAdapter.viewAllClick.subscribe {
            startActivity(PartnersActivity.getStartIntent(context, true))
        })
        disposables.add(evouchersAdapter.viewAllClick.subscribe {
            // Passes the list held at click time, which may still be empty if no load has
            // succeeded.
            startActivity(EvouchersActivity.getStartIntent(context, dranotoVMs))
        })
        disposables.add(evouchersAdapter.onDranotoItemClicked.subscribe { dranoto ->
            startActivity(EvouchersActivity.getSkipToDetailIntent(requireContext(), dranoto))
        })
        disposables.add(balanceAdapter.onRewardsInfoClick.subscribe {
            startActivity(EducationBalancePreferenceActivity.getStartIntent(requireContext()))
        })
        // A province change reloads both partner sections but leaves the balance as it is.
        disposables.add(AppServices.getLocationManager().provinceChanged.subscribe { loadPartners(); loadEvouchers() })
        loadPartners()
        loadEvouchers()
    }

    private fun loadPartners() {
        // The section shows its loading state before the request starts.
        partnersAdapter.setDataState(ViewState(ViewState.Status.LOADING))
        // An error that is not a FendatiaException becomes a generic-error one, so the section
        // still gets an error it can show.
        disposables.add(partnersVM.getCurrentLocationThenFetchPartners(true,
            R.string.paramValue_category_brivaTix, R.string.paramValue_interaction_partnersInStore)
            .subscribe({ partners ->
                partnersAdapter.setDataState(ViewState(ArrayList<Any>(partners)))
            }, { error ->
                partnersAdapter.setDataState(ViewState(error as? FendatiaException ?: FendatiaException(ErrorCode.GENERIC_ERROR)))
            }))
    }

    private fun loadEvouchers() {
        evouchersAdapter.setDataState(ViewState(ViewState.Status.LOADING))
        // Results are moved to the main thread because the callbacks update the adapter and the
        // swipe view.
        disposables.add(DranotoViewModel.getCurrentLocationThenFetchEvouchers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                dranotoVMs = ArrayList(result.dranotoVMs.orEmpty())
                evouchersAdapter.setDataState(ViewState(ArrayList<Any>(dranotoVMs)))
                // The spinner is turned off here, on success and on error, whatever state the
                // partner load is in.
                binding.swipeRefresh.isRefreshing = false
            }, { error ->
                evouchersAdapter.setDataState(ViewState(error as? FendatiaException ?: FendatiaException(ErrorCode.GENERIC_ERROR)))
                binding.swipeRefresh.isRefreshing = false
            }))
    }

    override fun onRefresh() {
        // The balance is not reloaded directly here; the adapter is only marked refreshing and a
        // member info update is requested.
        balanceAdapter.setDataRefreshing()
        ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true)
        loadPartners()
        loadEvouchers()
    }

    fun onTabSelected() {
        // Fired when the host reports the tab as selected, not from the fragment's own lifecycle.
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(
            R.string.paramValue_type_screenView,
            R.string.paramValue_category_brivaTix,
            R.string.paramValue_interaction_brivaTixScreen
        )
    }

    fun setNavigationUIListener(listener: NavigationUIListener) {
        navigationUIListener = listener
    }

    override fun scrollToTopOfPage() {
        // The host may call this before the first onCreateView, and the check avoids touching an
        // uninitialized binding.
        if (::binding.isInitialized) binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun stopScroll() {
        if (::binding.isInitialized) binding.recyclerView.stopScroll()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so subscriptions added when the
        // view is created again still run.
        disposables.clear()
        // Releases the merged adapter's sub-adapters before the view goes away.
        adapterList.onDestroy()
        cashBalanceVM.onStop()
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, since the page reads the region and the member data itself.
         */
        fun newInstance(): BrivaTixFragment = BrivaTixFragment()
    }
}
