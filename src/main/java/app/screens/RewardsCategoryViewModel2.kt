/*
 * Presents one rewards category: its name, a product view model for each of its products built
 * with the member info and category name, and a coloured count for the view-all button. Tapping
 * view-all opens the category screen and then fires the view-all-products analytics tag. With a
 * null category neither happens.
 */
package app.screens

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.region.AnalyticsTrackable
import analytics.AnalyticsDataFactory
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.partners.data.dao.result.RewardsCategory
import com.fendatia.modules.partners.data.dao.result.RewardsProduct
import com.fendatia.modules.partners.reward.RewardsCategoryActivity
import app.resources.AppResources
import analytics.AnalyticsProvider

class RewardsCategoryViewModel2(
        val rewardsCategory: RewardsCategory?,
        private val memberInfo: MemberInfo?,
        val categoryPosition: Int? = 0
) : AnalyticsTrackable {
    val name: String? = rewardsCategory?.name
    /**
     * Built during construction from constructor properties that are already set; a null product
     * list gives an empty list.
     */
    val rewardsProductsVMList: ArrayList<ProductDetailsViewModel> = createProductViewModels(rewardsCategory?.products)
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    private fun createProductViewModels(rewardsProducts: List<RewardsProduct>?): ArrayList<ProductDetailsViewModel> {
        val productsViewModelList = ArrayList<ProductDetailsViewModel>()
        rewardsProducts?.let {
            for (rewardsProduct in it) {
                productsViewModelList.add(ProductDetailsViewModel(rewardsProduct, memberInfo, rewardsCategory?.name))
            }
        }
        return productsViewModelList
    }

    private fun startCategoryActivity(context: Context, category: RewardsCategory) {
        context.startActivity(RewardsCategoryActivity.getStartIntent(context, category))
    }

    fun goToCategoryDetails(
            view: View
    ) {

        rewardsCategory?.let { category ->
            val context = view.context
            startCategoryActivity(context, category)
            tagViewAllProductsClicked()
        }
    }

    fun tagViewAllProductsClicked() {
        val analyticsData = analyticsFactory.viewAllProductsClickedData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Change color of the number of products in each category
     * @param context: context to get the color from
     */
    fun totalNumberProducts(context: Context): SpannableString {
        // The count's text form is what gets searched for in the formatted string below.
        val stringToChangeColor: String = rewardsCategory?.totalNumberProducts.toString()
        val allText: String = AppResources.getResourcesProvider().getString(R.string.rewards_button_viewProducts, rewardsCategory?.totalNumberProducts)
        val spnText = SpannableString(allText)
        // Only the first occurrence of the count is coloured. For example, if the formatted text
        // were "View all 12", start is 9 and end is 11, covering the two digits.
        val start = allText.indexOf(stringToChangeColor)
        val end = start + stringToChangeColor.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the span.
        spnText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.fendatia_brand_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spnText
    }

}
