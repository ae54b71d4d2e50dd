/*
 * Shows a paged list of snap offers with pull-to-refresh, an animated empty state and an error
 * view, all driven by two LiveData streams from SnapOffersViewModel. onViewCreated wires the list,
 * toolbar and refresh control, starts observing both streams and then requests the first load. The
 * data stream decides which content is visible and how the single action button is labelled. The
 * config stream initialises TortavikManager with the received credentials, and the
 * scannerInitialised flag it sets later keeps the button visible when offers exist. The button
 * opens a deep link when the list is empty, or the intro screen when offers are present.
 */
package app.snap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.SnapOffersBinding
import app.errors.ErrorCode
import app.state.ViewState
import app.ui.dialog.ErrorDialogModel
import app.ui.dialog.IconTextModel
import app.snap.receipt.TortavikManager
import base.LoadMoreFragment
import com.fendatia.R
import com.fendatia.modules.snap.data.VerifyLensConfigData
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.hub.SnapHubActivity
import com.fendatia.modules.snap.intro.RalviRixIntroActivity
import app.resources.AppResources

class SnapOffersFragment : LoadMoreFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The lambda reads viewModel, which is declared below it. This works because the lambda only
     * runs on a click, after the fragment has been fully constructed.
     */
    private val offersAdapter = SnapOffersAdapter(onClick = { item, position ->
        viewModel.onOfferSelected(requireContext(), item, position)
    })

    private val viewModel = SnapOffersViewModel()

    private lateinit var binding: SnapOffersBinding

    /**
     * Set to true only in the TortavikManager.init callback, and reset to false whenever the
     * config stream reports LOADING. The CONTENT branch of handleDataState reads it to decide
     * whether the button may show next to a non-empty list.
     */
    private var scannerInitialised = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and must be assigned here, because onViewCreated and every state
        // handler read it.
        binding = SnapOffersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, so the progress bar shown by the LOADING state is
        // the only loading indicator.
        binding.refreshLayout.isRefreshing = false
        // Scrolling to the top means the reloaded first page is seen from its start, not at the
        // old scroll offset.
        binding.listView.scrollToPosition(0)
        viewModel.refresh()
    }

    /**
     * Paging hook from LoadMoreFragment; each call asks the view model for the next batch of
     * offers.
     */
    override fun onLoadMore() {
        viewModel.loadOffers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure recycler view
        binding.listView.adapter = offersAdapter

        binding.toolbar.setNavigationOnClickListener(::onCloseClick)

        viewModel.dataState.observe(viewLifecycleOwner, ::handleDataState)
        viewModel.verifyApiConfigState.observe(viewLifecycleOwner, ::handleVerifyApiConfigState)

        binding.retryButton.setOnClickListener(::onScanButtonClick)

        // Two listeners run together: the base class listener handles paging, and the second one
        // reports the visible range. The cast assumes the list uses a LinearLayoutManager; any
        // other layout manager throws ClassCastException.
        binding.listView.addOnScrollListener(getOnScrollListener(binding.listView.layoutManager as LinearLayoutManager))
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                notifyVisibleItems()
            }
        })

        binding.toolbar.setOnMenuItemClickListener(::onHubMenuClick)

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.fendatia_brand_blue,
                null
            )
        )

        binding.contentStateView.setEmptyContentVM(
            IconTextModel(
                AppResources.resourcesProvider.getString(R.string.snap_offers_empty_title),
                iconResId = R.drawable.ic_empty_snap_offers,
                textSecondary = AppResources.resourcesProvider.getString(R.string.snap_offers_empty_message)
            )
        )

        // The first load is requested after the observers are attached, so its emissions are
        // rendered.
        viewModel.refresh()
    }

    private fun onHubMenuClick(item: MenuItem): Boolean {
        requireContext().startActivity(
            SnapHubActivity.getStartIntent(requireContext())
        )
        return true
    }

    /**
     * The cart and the first two boxes start 30% of the cart's width to the right, and the third
     * box starts 25% to the right. For a 200 px cart that is 60 px and 50 px. The dino starts a
     * full dino width away and overshoots slightly. Every view slides for 700 ms after a 1700 ms
     * delay.
     */
    private fun startEmptyStateAnimation() {
        animateSlideIn(
            binding.emptyContainer.ivCart,
            binding.emptyContainer.ivCart.width * 0.3F,
            700,
            1700,
            interpolator = AccelerateDecelerateInterpolator()
        )
        animateSlideIn(
            binding.emptyContainer.ivBox1,
            binding.emptyContainer.ivCart.width * 0.3F,
            700,
            1700,
            interpolator = AccelerateDecelerateInterpolator()
        )
        animateSlideIn(
            binding.emptyContainer.ivBox2,
            binding.emptyContainer.ivCart.width * 0.3F,
            700,
            1700,
            interpolator = AccelerateDecelerateInterpolator()
        )
        animateSlideIn(
            binding.emptyContainer.ivBox3,
            binding.emptyContainer.ivCart.width * 0.25F,
            700,
            1700,
            interpolator = AccelerateDecelerateInterpolator()
        )
        animateSlideIn(
            binding.emptyContainer.ivDino,
            binding.emptyContainer.ivDino.width.toFloat(),
            700,
            1700,
            interpolator = OvershootInterpolator(0.7f)
        )
    }

    private fun animateSlideIn(
        view: View,
        initialOffset: Float,
        animationDuration: Long,
        animationDelay: Long,
        interpolator: Interpolator
    ) {
        // The view jumps to the offset and then animates by its negative, so it always ends at
        // translationX 0. For example, an offset of 60 ends at 60 - 60 = 0.
        view.translationX = initialOffset
        view.animate().translationXBy(-initialOffset)
            .setInterpolator(interpolator)
            .setDuration(animationDuration)
            .setStartDelay(animationDelay)
            .start()
    }

    private fun notifyVisibleItems() {
        // Only completely visible rows count, so rows cut off at either edge are not reported.
        // This runs on every scroll callback.
        val layoutManager = binding.listView.layoutManager as LinearLayoutManager
        val firstVisible =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible =
            layoutManager.findLastCompletelyVisibleItemPosition()
        // The finders return -1 when no item is completely visible. The view model is told only
        // when some item is completely visible.
        if (firstVisible >= 0 && lastVisible >= 0) {
            viewModel.onCurrentlyVisible(firstVisible, lastVisible)
        }
    }

    private fun onCloseClick(nav: View) {
        viewModel.onCloseClick()
        // The view model is told about the close before the activity handles back navigation.
        requireActivity().onBackPressed()
    }

    private fun runEmptyStateAnimation() {
        startEmptyStateAnimation()
    }

    private fun handleDataState(state: ViewState<List<SnapOfferItem>>) {
        // Every data state clears the swipe spinner, including states that arrive from load-more
        // requests.
        binding.refreshLayout.isRefreshing = false

        when (state.state) {
            ViewState.Status.LOADING -> {
                binding.progressBar.isVisible = true
            }

            ViewState.Status.CONTENT -> {
                // 3 = content state
                binding.contentStateView.setState(3)
                // The button shows when the list is empty or the scanner is ready. With offers but
                // no scanner yet, it stays hidden until the init callback shows it. requireNotNull
                // throws if a CONTENT state carries null data.
                binding.retryButton.isVisible = scannerInitialised || requireNotNull(state.data).isEmpty()
                if (requireNotNull(state.data).isEmpty()) {
                    binding.overlayView.isVisible = false
                    binding.retryButton.text =
                        binding.retryButton.resources.getString(R.string.snap_offers_empty_cta)
                    binding.emptyContainer.root.isVisible = true
                    // The animation is posted so it runs after layout. Before layout the view
                    // widths are 0, so every slide offset would be 0 and nothing would move.
                    binding.emptyContainer.root.post { runEmptyStateAnimation() }
                } else {
                    binding.emptyContainer.root.isVisible = false
                    binding.overlayView.isVisible = true
                    binding.retryButton.text =
                        binding.retryButton.resources.getString(R.string.snap_scan_button_title)
                }
                binding.progressBar.isVisible = false
                offersAdapter.submitList(requireNotNull(state.data))
                // After the new list is submitted, the base class checks whether the last row is
                // already visible. This lets a short page trigger the next load without any
                // scrolling.
                checkLastItemVisibilityAndTriggerLoadMore(binding.listView.layoutManager as LinearLayoutManager)
            }
            ViewState.Status.ERROR -> {
                // Two different ErrorDialogModel types are used here. The app.ui.dialog one is the
                // content shown in contentStateView, and the app.errordialog one is built from the
                // state's exception and feeds it error info. Each ERROR state creates new models
                // and new subscriptions.
                val errorContentVM = ErrorDialogModel()
                val errorModel = app.errordialog.ErrorDialogModel(state.exception)
                binding.contentStateView.setErrorContentVM(errorContentVM)
                binding.emptyContainer.root.isVisible = false
                // 0 = error state
                binding.contentStateView.setState(0)
                errorContentVM.setErrorInfo(errorModel)
                errorContentVM.onRetry.subscribe {
                    retryDataLoad(it)
                }
                errorContentVM.onCustomAction.subscribe {
                    handleErrorAction(errorModel, it)
                }
                binding.progressBar.isVisible = false
            }
        }
    }

    private fun handleVerifyApiConfigState(state: ViewState<VerifyLensConfigData>) {
        when (state.state) {
            ViewState.Status.LOADING -> {
                binding.progressBar.isVisible = true
                // The button stays hidden until TortavikManager.init calls back.
                scannerInitialised = false
                binding.retryButton.isVisible = false
            }

            ViewState.Status.CONTENT -> {
                val lensConfigData = state.data
                // If a CONTENT state has null config data, nothing here runs and the progress bar
                // stays visible.
                if (lensConfigData != null) {
                    binding.progressBar.isVisible = false
                    TortavikManager.init(
                        application = requireActivity().application,
                        clientId = lensConfigData.lensClientId,
                        username = lensConfigData.lensAuthUsername,
                        apiKey = lensConfigData.lensAuthApiKey,
                        url = lensConfigData.lensUrl,
                        boostMode = lensConfigData.boostModeOn,
                        decoupledMode = lensConfigData.decoupledModeOn
                    ) {
                        // This callback is the only place that marks the scanner ready and shows
                        // the button again.
                        scannerInitialised = true
                        binding.retryButton.isVisible = true
                    }
                }
            }

            ViewState.Status.ERROR -> {
                // Same error handling as the data stream, but retry and custom actions go to the
                // config handlers.
                val errorContentVM = ErrorDialogModel()
                val errorModel = app.errordialog.ErrorDialogModel(state.exception)
                binding.contentStateView.setErrorContentVM(errorContentVM)
                // 0 = error state
                binding.contentStateView.setState(0)
                errorContentVM.setErrorInfo(errorModel)
                errorContentVM.onRetry.subscribe {
                    retryVerifyApiConfig(it)
                }
                errorContentVM.onCustomAction.subscribe {
                    handleVerifyErrorAction(errorModel, it)
                }
                binding.progressBar.isVisible = false
            }
        }
    }

    /**
     * The Unit parameter matches what onRetry emits. Retrying the config does the same full
     * refresh as retrying the data.
     */
    private fun retryVerifyApiConfig(u: Unit) {
        onRefresh()
    }

    private fun handleVerifyErrorAction(
        errorModel: app.errordialog.ErrorDialogModel,
        errorCode: ErrorCode?
    ) {
        // The errorCode argument is ignored; the code stored in errorModel is what gets forwarded
        // to onCustomAction.
        onCustomAction(errorModel.errorCode)
    }

    /**
     * Same path as retryVerifyApiConfig: the whole list is reloaded from the top.
     */
    private fun retryDataLoad(u: Unit) {
        onRefresh()
    }

    private fun handleErrorAction(
        errorModel: app.errordialog.ErrorDialogModel,
        errorCode: ErrorCode?
    ) {
        // As in handleVerifyErrorAction, the code comes from errorModel and not from the emitted
        // value.
        onCustomAction(errorModel.errorCode)
    }

    private fun onScanButtonClick(v: View) {
        // Only a CONTENT state leads to an action: an empty list opens the deep link, and a
        // non-empty list opens the intro activity. While loading, after an error, or before any
        // value exists, a click does nothing.
        if ((viewModel.dataState.value?.state == ViewState.Status.CONTENT) &&
            (viewModel.dataState.value?.data?.isEmpty() == true)
        ) {
            openGetMilesLink()
        } else if (viewModel.dataState.value?.state == ViewState.Status.CONTENT) {
            requireContext().startActivity(
                RalviRixIntroActivity.getStartIntent(requireContext())
            )
        }
    }

    private fun openGetMilesLink() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The link goes through an implicit ACTION_VIEW intent. If no installed activity handles
        // the scheme, startActivity throws ActivityNotFoundException.
        intent.data = Uri.parse("fendatia://mobile-app/get-miles")
        requireContext().startActivity(intent)
    }

    companion object {
        /**
         * The caller's arguments bundle is attached before the fragment is added, which is the
         * standard way to pass arguments to a fragment.
         */
        fun newInstance(args: Bundle): SnapOffersFragment {
            val f = SnapOffersFragment()
            f.arguments = args
            return f
        }
    }
}
