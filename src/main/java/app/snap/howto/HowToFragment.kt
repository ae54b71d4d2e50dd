/*
 * Screen listing every HowTo category. The view model fills contentLiveData, the fragment forwards
 * each list to HowToAdapter, and tapping a card opens SnapHowToDetailsActivity for that category.
 * The view model is a plain object held in a field, so it lives and dies with this fragment
 * instance.
 */
package app.snap.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.SnapHowToBinding
import com.fendatia.modules.snap.howTo.details.SnapHowToDetailsActivity
import howto.HowToCategory

class HowToFragment : Fragment() {

    companion object HowToListFragmentFactory {
        fun newInstance(args: Bundle): HowToFragment {
            val fragment = HowToFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: SnapHowToBinding

    private val viewModel = HowToViewModel()

    /**
     * The click handler works only while the fragment is attached, since requireActivity and
     * requireContext throw otherwise.
     */
    private val adapter = HowToAdapter { category ->
        requireActivity().startActivity(
            SnapHowToDetailsActivity.getStartIntent(requireContext(), category)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SnapHowToBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)

        with(viewModel) {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view registers a fresh one without duplicates.
            contentLiveData.observe(viewLifecycleOwner, ::submitItems)
            loadData()
        }
    }

    private fun onBackClicked(view: View) {
        viewModel.tagBackButtonInternalLink()
        requireActivity().onBackPressed()
    }

    private fun submitItems(list: List<HowToCategory>) {
        adapter.submitList(list)
    }
}
