/*
 * Shows the FAQ screen. When the view is created, it builds a MoreFaqViewModel and a FaqAdapter
 * over that view model, then subscribes to faqs to load the questions inside the base fragment's
 * loading states. On success the adapter redraws from the already filled item list; on failure an
 * ErrorDialogModel goes to endLoadingFailure. Resume and the home button send analytics tags.
 * onDestroy releases both the load subscription and the adapter's selection subscription.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MoreFaqFragmentBinding
import app.errordialog.ErrorDialogModel
import app.ui.decoration.SpacingItemDecoration
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import io.reactivex.disposables.Disposable
import analytics.AnalyticsProvider

/**
 * Provides informative Q&A.
 */
internal class FaqFragment : BaseFragment2() {

    private lateinit var binding: MoreFaqFragmentBinding
    private lateinit var moreFaqVM: MoreFaqViewModel
    private lateinit var faqAdapter: FaqAdapter
    private var faqsSubscription: Disposable? = null

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onOptionsItemSelected is not called, so the home tap would
        // go untracked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = MoreFaqFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending load from calling back into a destroyed fragment; fetchFaqs
        // checks isDisposed before signalling failure.
        faqsSubscription?.dispose()
        // The adapter is only assigned in onViewCreated, so this guard avoids touching an
        // uninitialized lateinit when no view was ever created.
        if (::faqAdapter.isInitialized) faqAdapter.onDestroy()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_faq_contentstate)

        // A new view model is made for each created view; its item list is empty until the fetch
        // started by doRequest succeeds.
        moreFaqVM = MoreFaqViewModel()
        binding.viewModel = moreFaqVM

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        faqAdapter = FaqAdapter(moreFaqVM)
        binding.recyclerView.adapter = faqAdapter

        val animator = binding.recyclerView.itemAnimator
        // Change and move animations are shortened to 150 ms so the row redraw from
        // notifyItemChanged on expand or collapse stays quick.
        animator?.changeDuration = 150

        val itemAnimator = binding.recyclerView.itemAnimator
        itemAnimator?.moveDuration = 150

        val dividerHeight = resources.getDimensionPixelSize(R.dimen.offers_list_divider)
        val topMargin = resources.getDimensionPixelSize(R.dimen.offers_list_topMargin)
        binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(dividerHeight, topMargin, 0))

        // This runs last because the success callback calls faqAdapter.notifyDataSetChanged, which
        // needs the adapter already in place.
        doRequest()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            // Track back button
            moreFaqVM.tagBackButtonInternalLink()
        }

        // Returning false leaves the item unconsumed, so normal menu handling, including the home
        // action, still runs.
        return false
    }

    override fun onResume() {
        super.onResume()

        moreFaqVM.onResume()
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                getString(R.string.paramValue_type_screenView),
                "program info",
                getString(R.string.paramValue_interaction_faqScreen)
        )
    }

    override fun doRequest() {
        startLoadingRequest()
        // Each read of faqs builds a new Single, so every subscription starts a fresh fetch; by
        // the time success arrives, fetchFaqs has already appended the rows to faqItemVMList.
        faqsSubscription = moreFaqVM.faqs.subscribe({
            // Perform operations after request successfully completed
            endLoadingSuccess()
            faqAdapter.notifyDataSetChanged()
        }, { error ->
            // Perform operations after request failed
            endLoadingFailure(ErrorDialogModel(error as FendatiaException))
        })
    }

    internal companion object {

        fun newInstance(): FaqFragment = FaqFragment()
    }
}
