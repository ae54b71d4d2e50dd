/*
 * Hosts the receipt history screen: a swipe-to-refresh list backed by BelriLiaAdapter, a toolbar,
 * and an action button shown only when the history is empty. Loads go through BelriLiaViewModel,
 * whose dataState drives the progress bar, the content-state view and the adapter's list. The
 * first load runs in onViewCreated and further loads go through onLoadMore, both passing false. A
 * pull to refresh or an error retry scrolls to the top and loads with true. onResume and onDestroy
 * are forwarded to the view model.
 */
package app.belrilia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.BelriLiaFragmentBinding
import app.errordialog.ErrorDialogModel as ErrorInfo
import app.resources.AppResources
import app.state.ViewState
import app.ui.dialog.ErrorDialogModel
import app.ui.dialog.IconTextModel
import base.LoadMoreFragment
import com.fendatia.R
import com.fendatia.modules.snap.historyDetails.BelriLiaDetailsActivity
import com.fendatia.modules.snap.hub.SnapHubActivity
import com.fendatia.modules.snap.intro.RalviRixIntroActivity

class HistoryFragment : LoadMoreFragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: BelriLiaFragmentBinding
    /**
     * Constructed directly rather than obtained from a provider, so each fragment instance gets
     * its own view model. onDestroy forwards the fragment's destruction to it.
     */
    private val viewModel = BelriLiaViewModel()

    /**
     * A row tap first notifies the view model, then opens the details screen, passing only the
     * item's id.
     */
    private val adapter = BelriLiaAdapter { item ->
        viewModel.onItemDetailsCtaClick()
        requireContext().startActivity(BelriLiaDetailsActivity.getStartIntent(requireContext(), item.id))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here and read by onRefresh and the observer, so neither may run
        // before the view is created.
        binding = BelriLiaFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once; progress is shown by progressBar when a LOADING
        // state arrives.
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.scrollToPosition(0)
        viewModel.loadData(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        // A default error model is installed before any data arrives. Each ERROR state replaces it
        // with a fresh one.
        binding.contentState.setErrorContentVM(ErrorDialogModel())

        binding.toolbar.setNavigationOnClickListener {
            // The back tap is reported to the view model before the activity handles back
            // navigation.
            viewModel.tagBackButtonInternalLink()
            requireActivity().onBackPressed()
        }
        // Any menu item opens the hub, and returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener {
            requireContext().startActivity(SnapHubActivity.getStartIntent(requireContext()))
            true
        }
        binding.actionButton.setOnClickListener {
            requireContext().startActivity(RalviRixIntroActivity.getStartIntent(requireContext()))
        }

        // The cast requires the layout to give the RecyclerView a LinearLayoutManager. Any other
        // manager throws ClassCastException here.
        binding.recyclerView.addOnScrollListener(getOnScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager))
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.fendatia_brand_blue,
                null
            )
        )

        // The first load passes false, as onLoadMore does; only onRefresh passes true.
        viewModel.loadData(false)
        binding.contentState.setEmptyContentVM(
            IconTextModel(
                AppResources.getResourcesProvider().getString(R.string.snap_history_no_activity_title),
                R.drawable.ic_no_history,
                textSecondary = AppResources.getResourcesProvider().getString(R.string.snap_history_no_activity_subtitle)
            )
        )

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer does not touch a binding whose view is gone.
        viewModel.dataState.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                ViewState.Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
                ViewState.Status.CONTENT -> {
                    // A null or empty list shows the empty content configured above and reveals
                    // the action button. A non-empty list hides the button.
                    if (state.data.isNullOrEmpty()) {
                        binding.contentState.setState(2)
                        binding.actionButton.visibility = View.VISIBLE
                    } else {
                        binding.actionButton.visibility = View.GONE
                        binding.contentState.setState(3)
                    }
                    adapter.submitList(requireNotNull(state.data))
                    binding.progressBar.visibility = View.GONE
                }
                ViewState.Status.ERROR -> {
                    // Each error builds a new model and new subscriptions, so retry and the custom
                    // action act on the latest error and its code.
                    val vm = ErrorDialogModel()
                    val model = ErrorInfo(state.exception)
                    binding.contentState.setErrorContentVM(vm)
                    binding.contentState.setState(0)
                    vm.setErrorInfo(model)
                    // Retry takes the same path as a swipe refresh: scroll to the top, then load
                    // with true.
                    vm.onRetry.subscribe {
                        onRefresh()
                    }
                    vm.onCustomAction.subscribe {
                        onCustomAction(model.errorCode)
                    }
                    binding.progressBar.visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onLoadMore() {
        // Passes false like the first load; only onRefresh asks for a load with true.
        viewModel.loadData(false)
    }

    companion object {
        /**
         * The arguments bundle is passed through unchanged and may be null.
         */
        fun newInstance(args: Bundle?) = HistoryFragment().apply {
            arguments = args
        }
    }
}
