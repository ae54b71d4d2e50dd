/*
 * Shows a list of rewards sort options. The factory stores the previous choice and a flag, and
 * bindViews builds a SortOptionsScreen from the flag and the activity. It then gives the view
 * model's sortingOptions and the previous choice to the adapter. Only a close stream is exposed,
 * and dispose clears subscriptions without stopping the view model.
 */
package rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerListBinding
import app.filters.BaseFilterFragment
import app.rewards.adapter.RewardsSortingAdapter
import app.screens.SortOptionsScreen
import com.fendatia.R
import io.reactivex.subjects.Subject
import kotlin.Unit

class RewardsSortingFragment : BaseFilterFragment() {

    private lateinit var binding: RecyclerListBinding
    private lateinit var viewModel: SortOptionsScreen

    companion object Factory {
        fun newInstance(args: Bundle?): RewardsSortingFragment {
            val fragment = RewardsSortingFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The flag is taken as brivaTixSort but stored under EXTRA_CASH_REWARDS, and bindViews
         * reads it back as isCashReward.
         */
        fun createFragmentParams(selectedOption: String, brivaTixSort: Boolean) =
                Bundle().apply {
                    putString("EXTRA_SELECTED_OPTION", selectedOption)
                    putBoolean("EXTRA_CASH_REWARDS", brivaTixSort)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.rewards_sorting_fragment, parent, false)
        return binding.root
    }

    override fun bindViews() {
        val prevSortOption = arguments?.getString("EXTRA_SELECTED_OPTION")
        // This is a nullable Boolean: null when there are no arguments, and false when the key is
        // missing.
        val isCashReward = arguments?.getBoolean("EXTRA_CASH_REWARDS")
        viewModel = SortOptionsScreen(requireActivity(), isCashReward)
        binding.viewModel = viewModel
        binding.recyclerView.adapter = RewardsSortingAdapter(viewModel.sortingOptions, prevSortOption)
    }

    override fun onResume() {
        super.onResume()
        viewModel.tagScreenView()
    }

    /**
     * viewModel is lateinit, so calling this before bindViews throws.
     */
    override fun closePublishSubject(): Subject<Unit> = viewModel.onClose

    override fun dispose() {
        disposableBag.dispose()
    }

    override fun cardViewContainer(): ViewGroup = binding.listContainer
}
