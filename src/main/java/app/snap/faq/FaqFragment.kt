/*
 * Hosts the FAQ list by wiring a FaqAdapter to a FaqPresenter and sending each list the presenter
 * publishes to the adapter. Taps go to the presenter with the question text already resolved from
 * its string resource. The presenter's LiveData is observed before loadData is called, so the
 * first list reaches the adapter.
 */
package app.snap.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.SnapFaqFragmentBinding

class FaqFragment : Fragment() {

    private lateinit var binding: SnapFaqFragmentBinding
    private val presenter = FaqPresenter()

    private val adapter = FaqAdapter {
        presenter.onFaqItemClick(it, getString(it.question))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SnapFaqFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Change and move animations are cut to 150 ms, and these animations play when rows expand
        // or collapse.
        binding.recyclerView.itemAnimator?.changeDuration = 150L
        binding.recyclerView.itemAnimator?.moveDuration = 150L
        binding.toolbar.setNavigationOnClickListener {
            presenter.tagBackButtonInternalLink()
            requireActivity().onBackPressed()
        }

        // Because the observer is tied to viewLifecycleOwner, updates stop once the view is
        // destroyed and do not touch a stale binding.
        presenter.getContentLiveData().observe(viewLifecycleOwner, { adapter.submitList(it) })
        presenter.loadData()
    }

    companion object DetailCouponFragmentFactory {
        fun newInstance(args: Bundle) = FaqFragment().apply { arguments = args }
    }
}
