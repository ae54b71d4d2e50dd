/*
 * Shows the e-vouchers of one order passed in through the fragment arguments and routes the view
 * model's click events to the clipboard, other apps, web links or the info screen. When the view
 * is created, the order is read from the arguments, the view model is built from it, and the
 * recycler, page dots and subscriptions are set up in that order. A snap listener keeps the dot
 * indicator and the view model's position in step with the card that is in view. Subscriptions
 * live in a shared CompositeDisposable that is cleared when the view is destroyed.
 */
package app.dranoto

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainRecyclerBinding
import app.errordialog.ErrorToastContainer
import app.rewards.adapter.DranotoOrderAdapter
import app.screens.DranoToItemViewModel
import app.state.ViewState
import app.ui.UiHelper
import base.MaxBrightnessFragment
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto
import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder
import com.fendatia.modules.partners.dranoto.info.DranoToOrderInfoActivity
import com.fendatia.modules.partners.dranoto.order.DranotoOrderActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the e-vouchers of one order as a horizontally paged list with a dot indicator, driven by
 * an DranoToItemViewModel.
 */
class DranotoOrderFragment : MaxBrightnessFragment() {

    /**
     * Set only in bindOrder, so onResume, the menu handler and shouldMaximizeBrightness expect an
     * order to have been present in the arguments.
     */
    private lateinit var viewModel: DranoToItemViewModel
    private lateinit var binding: MainRecyclerBinding
    /**
     * Kept so that the info screen can be opened with the order id.
     */
    private var order: OrderResponseOrder? = null
    private lateinit var adapter: DranotoOrderAdapter
    private lateinit var dranotoItems: List<OrderResponseDranoto>
    /**
     * One helper per fragment; attaching it to a new RecyclerView after the view is recreated
     * moves it there from the old one.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Holds the three view model subscriptions made in onViewCreated.
     */
    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater){
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.flow_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dranoto_order_fragment, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so no menu item is passed on as unhandled; only the close
        // item does anything.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.close -> {
                viewModel.tagCloseButtonInternalLink()
                activity?.finish()
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the container usable, so a recreated view can
        // subscribe again without leaking the old subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as DranotoOrderActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // Order matters: bindOrder sets viewModel and dranotoItems, which the recycler, dots and
        // subscriptions all read.
        arguments?.let {
            // Read with the same KEY_ORDER that createFragmentParams wrote; if the order is
            // missing or null, nothing is bound and the screen stays empty.
            order = it.getParcelable(KEY_ORDER)
            order?.let { order ->
                bindOrder(order)
                setupRecyclerView()
                setupDots()
                subscribeToViewModel()
            }
        }
    }

    private fun subscribeToViewModel() {
        // Method references keep the fragment as the target, which is why clearing in
        // onDestroyView matters.
        disposables.add(viewModel.onLinkClicked.subscribe (this::handleLinkClick))
        disposables.add(viewModel.onSaveToAndroidPayClicked.subscribe (this::handleAndroidPaySave))
        disposables.add(viewModel.onTermsAndCondClicked.subscribe (this::handleTermsClick))
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling settles, so the dots and the position change once per
                // swipe and not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(binding.recyclerView.layoutManager)?.let {
                        // Turns the snapped view into its adapter index; for example, swiping from
                        // the first card to the second gives 1, which goes to both the indicator
                        // and the view model.
                        val position = binding.recyclerView.layoutManager?.getPosition(it)
                        position?.let {
                            binding.pageIndicator.onPageChange(it)
                            viewModel.updatePosition(it)
                        }
                    }
                }
            }
        })
    }

    private fun bindOrder(order: OrderResponseOrder) {
        viewModel = DranoToItemViewModel(order)
        binding.setViewModel(viewModel)
        dranotoItems = order.evouchers
        // Starts the view model at the first voucher, because the scroll listener reports only
        // after the user's first swipe.
        viewModel.updatePosition(0)
    }

    private fun setupDots() {
        // One page per voucher, with DOT_COUNT passed on as the number of dots that are visible.
        binding.pageIndicator.setNoOfPages(dranotoItems.size)
        binding.pageIndicator.setVisibleDotCounts(DOT_COUNT)
    }

    private fun setupRecyclerView() {
        adapter = DranotoOrderAdapter(dranotoItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper makes the horizontal list stop on whole cards, which the idle check in
        // setupScrollListener depends on.
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        setupScrollListener()
    }

    private fun handleLinkInfo(linkData: DranoToItemViewModel.DranoToLinkData?) {
        //Copy pincode to clipboard
        linkData?.pin?.let {
            // The pin is copied before any app or link is opened, so it can be pasted in whatever
            // opens next.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("dranoto_order_pin", it)
            clipboard.setPrimaryClip(clip)
        }

        // Open app, if installed,
        linkData?.packageName?.let {
            val launchIntent = context?.packageManager?.getLaunchIntentForPackage(it)
            if (launchIntent != null) {
                startActivity(launchIntent)
                // Returning here skips the URL; if the package is given but not installed, the
                // launch intent is null and the URL below is used.
                return
            }
        }

        // Else, use link
        linkData?.url?.let{
            UiHelper.openURL(it, context)
        }
    }

    private fun handleAndroidPayResult(result : ViewState<AndroidPayResult>) {
        // Any state other than ERROR opens the link, but only if data is present; otherwise
        // nothing happens.
        if (result.state == ViewState.Status.ERROR) {
            onToastListener?.showErrorToast(ErrorToastContainer(message = getString(R.string.dranoto_error_addToAndroidPayFailed), autoDismiss = true))
        } else {
            result.data?.let {
                // The wallet link is built by appending the result token to a string resource.
                val url = getString(R.string.save_to_android_pay_link) + it.token
                UiHelper.openURL(url, activity)
            }
        }
    }

    private fun openDranotoInfo(dranoto: OrderResponseDranoto) {
        // order?.id passes null to the info screen if no order was stored.
        startActivity(activity?.let { DranoToOrderInfoActivity.getIntent(it, dranoto, order?.id) })
    }


    private fun handleLinkClick(linkData: DranoToItemViewModel.DranoToLinkData?) = handleLinkInfo(linkData)
    private fun handleAndroidPaySave(result: ViewState<AndroidPayResult>) = handleAndroidPayResult(result)
    private fun handleTermsClick(dranoto: OrderResponseDranoto) = openDranotoInfo(dranoto)

    override fun onLoadMore() { }

    override fun shouldMaximizeBrightness(): Boolean {
        // Delegates to the view model, so it relies on viewModel having been set in onViewCreated.
        return viewModel.shouldMaximizeBrightness()
    }

    companion object {
        private val DOT_COUNT = 6
        private val KEY_ORDER = "order"

        /**
         * Pair with createFragmentParams to build the fragment with an order in its arguments.
         */
        fun newInstance(args: Bundle): DranotoOrderFragment {
            val fragment = DranotoOrderFragment()
            fragment.arguments = args
            return fragment
        }

        fun createFragmentParams(order: OrderResponseOrder?): Bundle {
            val bundle =  Bundle()
            bundle.putParcelable(KEY_ORDER, order)
            return bundle
        }
    }

}
