/*
 * Shows a category's subcategories in a vertically spaced list, driven by a data-binding view
 * model. Callers build the arguments with createFragmentParams and pass them to newInstance;
 * onViewCreated reads them back by the same keys, builds the view model and binds it. The view
 * model is assigned in onViewCreated, so onResume and the home-button handler rely on that step
 * running first, which the fragment lifecycle provides.
 */
package app.partners.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RewardsAllSubcategoriesFragmentBinding
import app.screens.AllSubCategoriesViewModel
import app.screens.SubCategoryItem
import app.ui.decoration.SpacingItemDecoration
import com.fendatia.R
import com.fendatia.modules.partners.reward.category.RewardsAllSubCategoriesActivity

class RewardsAllSubCategoriesFragment : Fragment() {
  private lateinit var binding: RewardsAllSubcategoriesFragmentBinding
  private lateinit var rewardsAllSubCategoriesVM: AllSubCategoriesViewModel

  companion object SubCategoriesFragmentFactory {
    /**
     * The two keys written here must match those read in onViewCreated, where both values are
     * required to be non-null.
     */
    fun createFragmentParams(categoryName: String, subCategoriesVMList: ArrayList<SubCategoryItem>): Bundle {
      val args = Bundle()
      args.putString("reward_category_name", categoryName)
      args.putParcelableArrayList("reward_sub_categories_list", subCategoriesVMList)
      return args
    }

    fun newInstance(args: Bundle): RewardsAllSubCategoriesFragment {
      val fragment = RewardsAllSubCategoriesFragment()
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // Without this call, onOptionsItemSelected is not invoked for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.rewards_all_subcategories_fragment, container, false)
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      rewardsAllSubCategoriesVM.tagBackButtonInternalLink()
    }

    // Returning false lets the activity still handle the home item after the view model has been
    // told of it.
    return false
  }

  override fun onResume() {
    super.onResume()
    rewardsAllSubCategoriesVM.onResume()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    val categoryName = arguments?.getString("reward_category_name")
    val subCategories = arguments?.getParcelableArrayList<SubCategoryItem>("reward_sub_categories_list")

    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    val margin = resources.getDimensionPixelSize(R.dimen.offers_list_divider)
    val bottomMargin = resources.getDimensionPixelSize(R.dimen.offers_list_bottomMargin)
    binding.recyclerView.addItemDecoration(SpacingItemDecoration(margin, 0, bottomMargin))
    // Throws if the fragment was created without arguments from createFragmentParams.
    rewardsAllSubCategoriesVM = AllSubCategoriesViewModel(categoryName!!, subCategories!!)
    binding.viewModel = rewardsAllSubCategoriesVM
    (activity as RewardsAllSubCategoriesActivity?)?.setActionBarTitle(categoryName)
  }
}
