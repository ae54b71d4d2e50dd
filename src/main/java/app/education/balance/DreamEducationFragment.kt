/*
 * Shows the dream balance education tab. It inflates a data-bound layout, creates a
 * DreamEducationViewModel once the view exists, and hands that model's educationItems to an
 * EducationAdapter in a two-column grid. The model also drives the bound title and description,
 * with the cash conversion label hidden. The dream analytics tags fire from onResume when visible
 * and from onTabSelected. Unlike the cash tab, a tag can also fire from onViewCreated when the
 * fragment is added but not visible. scrollToTopOfPage resets the scroll position for a parent.
 */
package app.education.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.EducationFragmentBinding
import app.rewards.adapter.SpacingItemDecoration
import app.scroll.ScrollableScreen
import com.fendatia.R

/**
 * This fragment is presented when the user opens the Dream Education Tab.
 */
class DreamEducationFragment : Fragment(), ScrollableScreen {
    private lateinit var binding: EducationFragmentBinding
    private lateinit var adapter: EducationAdapter
    private lateinit var viewModel: DreamEducationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.account_education_dream_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already set the model by the time onResume runs; the visibility check
        // limits tagging to a shown tab.
        if (isVisible) {
            viewModel.tagDreamView()
        }
    }

    fun onTabSelected() {
        // Guards calls that arrive before the view, and so the model, has been created; without a
        // model no tag fires.
        if(::viewModel.isInitialized) {
            viewModel.tagDreamView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new model is built on each view creation, so the grid list starts fresh with every new
        // view.
        viewModel = DreamEducationViewModel()
        adapter = EducationAdapter(viewModel.educationItems)
        binding.viewModel = viewModel
        binding.educationGrid.layoutManager = GridLayoutManager(context, 2)
        binding.educationGrid.adapter = adapter
        binding.educationGrid.setHasFixedSize(true)
        binding.educationGrid.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.partners_gridSpace
                )
            )
        )

        // Tag the view when the fragment is attached but not yet visible
        if (!isVisible && isAdded) {
            viewModel.tagDreamView()
        }
    }

    override fun stopScroll() { /* don't use */ }

    override fun scrollToTopOfPage() {
        // Skips the scroll when the binding was never set or the fragment is detached.
        if (isAdded && ::binding.isInitialized) {
            binding.fragmentAccountEducationScrollView.smoothScrollTo(0, 0)
        }
    }

    companion object {
        fun newInstance(): DreamEducationFragment = DreamEducationFragment()
    }
}
