/*
 * Builds every value the rewards product detail screen shows, once, in the init block, from the
 * RewardsProduct and the member's tier. The results are stored as display strings, View visibility
 * constants and resource ids, so the bound view only reads fixed values. The click handlers open
 * the info, tier-qualifier or details activities, or the product URL, and then report link tags
 * and factory-built analytics events. Both go through the tracker and factory taken from
 * AnalyticsProvider. onResume reports the screen view using the precomputed ProductItem and the
 * anonymous PageInfo held in screen.
 */
package app.screens

import android.graphics.drawable.Drawable
import android.view.View
import app.resources.AppResources
import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.ProductItem
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import app.ui.UiHelper
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.partners.data.dao.result.RewardsProduct
import com.fendatia.modules.partners.data.domain.ProductInfo
import com.fendatia.modules.partners.reward.product.RewardsProductDetailsActivity
import com.fendatia.modules.partners.reward.product.RewardsProductInfoActivity
import com.fendatia.modules.partners.tier.TierQualifierActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import greeting.AmountFormatter
import analytics.AnalyticsProvider
import java.text.DecimalFormat

/**
 * category and subCategory may be null; they are passed to each activity this class opens and
 * become part of the page name.
 */
class ProductDetailsViewModel(
    rewardsProduct: RewardsProduct,
    private var memberInfo: MemberInfo?,
    private val category: String? = null,
    private val subCategory: String? = null
) : PageViewTracker {
    private val product: RewardsProduct
    private val analyticsManager: AnalyticsTracker
    private val analyticsFactory: AnalyticsDataFactory
    /**
     * One format instance is shared by the bonus miles label and both prices.
     */
    private val priceFormat: DecimalFormat
    override val screen: PageInfo
    val productImagesVM: ProductImages
    val primaryImageUrl: String?
    private val productId: String?
    val name: String?
    val isDescriptionVisible: Boolean
    val isTermsAndCondVisible: Boolean
    val isSpecificationsVisible: Boolean
    val isDescriptionDividerVisible: Boolean
    val isSpecificationsDividerVisible: Boolean
    val bonusMilesLabel: String?
    val bonusMilesLabelVisibility: Int
    /**
     * Declared as Any but always holds a String, which is empty when there is no regular price or
     * when formatting it threw.
     */
    val originalPrice: Any
    val originalPriceVisibility: Int
    /**
     * The formatted sale price when one exists; otherwise the same value as originalPrice.
     */
    val finalPrice: Any
    val isOutOfStock: Boolean
    private val tierDiscountLabel: String
    /**
     * These Int fields hold View.VISIBLE or View.GONE rather than booleans.
     */
    val showDiscountPercentage: Int
    val showTierTitle: Int
    val showTaxLabel: Int
    val discountPercentage: String
    val discountPercentageLabelVisibility: Int
    val showShipping: Int
    val shippingText: String?
    val isSingleImage: Boolean
    /**
     * A string resource id, not text; tierBackground next to it is a colour resource id.
     */
    val tierTitle: Int
    val tierBackground: Int
    /**
     * Only the first product tag drives the single tag badge; productTags wraps all of them.
     */
    private val primaryTag: ProductTagDisplay?
    val tagBackground: Drawable?
    val tagIconUrl: String?
    val hasIcon: Boolean
    val tagTextColor: Int?
    val productTags: List<ProductTagDisplay>
    private val tagName: String?
    val tag: String?
    val redeemOnWebsiteButtonText: String
    val tagVisibility: Int
    val tierExplanationVisibility: Int
    val tierQualifierGoldVisibility: Int
    /**
     * Built once in init and reused for the screen view and the order-on-website tag.
     */
    val productAnalyticsTags: ProductItem // for analytics

    /**
     * Only replaces the field; the tier-based values were computed in init and keep reflecting the
     * member passed to the constructor.
     */
    fun setMemberInfo(memberInfo: MemberInfo?) {
        this.memberInfo = memberInfo
    }

    /**
     * Expects a non-null description, which is the case whenever isDescriptionVisible is true;
     * otherwise the !! throws NullPointerException before anything is tagged.
     */
    fun goToReadDescription(view: View) {
        val context = view.context
        context.startActivity(
            RewardsProductInfoActivity.getIntent(
                context,
                ProductInfo.Description(
                    product.id,
                    product.description!!,
                    product.name, category, subCategory
                )
            )
        )
        // The activity is started first, then the link tag and the analytics event are sent; the
        // two sibling handlers below follow the same order and the same !! precondition for their
        // own field.
        tagLinkClick(DescriptionLink())
        tagReadDescriptionClick()
    }

    fun goToSpecifications(view: View) {
        val context = view.context
        context.startActivity(
            RewardsProductInfoActivity.getIntent(
                context,
                ProductInfo.Specifications(
                    product.id,
                    product.specifications!!,
                    product.name, category, subCategory
                )
            )
        )
        tagLinkClick(SpecificationsLink())
        tagGoToSpecificationsClick()
    }

    fun goToTermsAndCond(view: View) {
        val context = view.context
        context.startActivity(
            RewardsProductInfoActivity.getIntent(
                context,
                ProductInfo.TermsAndConditions(
                    product.id,
                    product.termsAndConditions!!,
                    product.name, category, subCategory
                )
            )
        )
        tagLinkClick(TermsAndCondLink())
        tagGoToTermsAndCondClick()
    }

    /**
     * productId may be null here and is passed on unchanged.
     */
    fun goToTierQualifier(view: View) {
        val context = view.context
        context.startActivity(
            TierQualifierActivity.getIntent(context, productId)
        )
        tagLinkClick(TierQualifierLink())
        tagGoToTierQualifierClick()
    }

    /**
     * Unlike the other handlers, this one tags before starting the activity, and its link reports
     * the "catalogue" location instead of "screen".
     */
    fun onClickItem(view: View) {
        val context = view.context
        tagLinkClick(ViewProductLink())
        context.startActivity(
            RewardsProductDetailsActivity
                .getIntent(context, product, category, subCategory)
        )
    }

    /**
     * The CTA tag carries the full analytics product item, not just a link name.
     */
    fun onRedeemInWebsite(view: View) {
        UiHelper.openURL(product.url, view.context)
        tagCTALinkClick(OrderOnWebsiteLink(productAnalyticsTags))
        tagRedeemOnWebsiteClick()
    }

    /**
     * Each resume sends two reports: the PageViewTracker screen view and a separate factory-built
     * event keyed by product id.
     */
    override fun onResume() {
        tagScreenView(productAnalyticsTags)
        val data: AnalyticsData = analyticsFactory.getProductsDetailsScreenViewData(product.id)
        analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * Each tag helper builds event data for the current product id and fires it immediately.
     */
    fun tagGoToSpecificationsClick() {
        val data: AnalyticsData = analyticsFactory.getSpecificationsClickData(product.id)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagGoToTermsAndCondClick() {
        val data: AnalyticsData = analyticsFactory.getTermsAndCondClickData(product.id)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagGoToTierQualifierClick() {
        val data: AnalyticsData = analyticsFactory.getTierQualifierClickData(product.id)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagReadDescriptionClick() {
        val data: AnalyticsData = analyticsFactory.getReadDescriptionClickData(product.id)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagRedeemOnWebsiteClick() {
        val data: AnalyticsData = analyticsFactory.getRedeemOnWebsiteClickData(product.id)
        analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * Order matters: product and priceFormat must be set before the labels use them, the three
     * section flags before the dividers, and primaryTag before the tag fields.
     */
    init {
        product = rewardsProduct
        analyticsManager = AnalyticsProvider.getAnalyticsManager()
        analyticsFactory = AnalyticsProvider.getAnalyticsFactory()
        priceFormat = AmountFormatter.getRewardsPriceFormat()
        // Example: category "home", subCategory "decor", name "Comfortable Reading Chair", id "p1"
        // gives "am_app:merch:home:decor:Comfortable Reading :p1", because take(20) cuts the name
        // to 20 characters. A null name inserts the text "null", and a subCategory without a
        // category is dropped.
        screen = object : PageInfo() {
            private val categoryPrefix =
                if (category != null) category + ":" + (if (subCategory != null) "$subCategory:" else "") else ""

            override val pageName =
                "am_app:merch:" + categoryPrefix + (if (product.name != null) product.name!!.take(20) else null) + ":" + product.id

            override val pageCategory = "product"
        }
        productImagesVM = ProductImages(rewardsProduct.images)
        primaryImageUrl = productImagesVM.getPrimaryImageUrl()
        productId = rewardsProduct.id
        name = rewardsProduct.name
        isDescriptionVisible = !rewardsProduct.description.isNullOrEmpty()
        isTermsAndCondVisible = !rewardsProduct.termsAndConditions.isNullOrEmpty()
        isSpecificationsVisible = !rewardsProduct.specifications.isNullOrEmpty()
        // The description divider appears only when at least one section follows it; the
        // specifications divider appears only when terms follow it.
        isDescriptionDividerVisible =
            isDescriptionVisible && (isTermsAndCondVisible || isSpecificationsVisible)
        isSpecificationsDividerVisible = isSpecificationsVisible && isTermsAndCondVisible
        // The label is built for any non-null amount, including zero, but the visibility below
        // also requires the amount to be above zero.
        bonusMilesLabel =
            if (product.bonusMilesAmount != null) AppResources.getResourcesProvider()
                .getString(R.string.productDetails_label_bonusMiles, priceFormat.format(
                    product.bonusMilesAmount
                )) else null
        bonusMilesLabelVisibility =
            if (product.bonusMilesAmount != null && product.bonusMilesAmount > 0) View.VISIBLE else View.GONE
        // A formatting failure is logged, recorded in Crashlytics and turned into an empty price
        // instead of crashing construction.
        originalPrice = if (product.pricing?.regularPrice != null) try {
            priceFormat.format(product.pricing.regularPrice).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } else ""
        // The original price line depends on whether there is a sale price. With regular 100 and
        // sale 80 both prices are formatted and the original is visible. With no sale price,
        // finalPrice equals originalPrice and the original line is hidden.
        originalPriceVisibility =
            if (product.pricing?.salePrice != null) View.VISIBLE else View.GONE
        finalPrice = if (product.pricing?.salePrice != null) priceFormat.format(
            product.pricing.salePrice
        ).toString() else originalPrice
        // Out of stock only on an exact, case-sensitive match of the status string.
        isOutOfStock = product.status == "outOfStock"
        tierDiscountLabel = if (!isOutOfStock) {
            if (memberInfo?.tier == AccountTier.GOLD) "-10%" else if (memberInfo?.tier == AccountTier.ONYX) "-20%" else ""
        } else {
            ""
        }
        // With the tiers banner on, showDiscountPercentage true shows the percentage and false
        // shows the tier title. If it is null, neither is shown.
        showDiscountPercentage =
            if (product.shouldShowTiersBanner && product.pricing?.showDiscountPercentage == true) View.VISIBLE else View.GONE
        showTierTitle =
            if (product.shouldShowTiersBanner && product.pricing?.showDiscountPercentage == false) View.VISIBLE else View.GONE
        showTaxLabel =
            if (product.shouldShowTaxLabel && !isOutOfStock) View.VISIBLE else View.GONE
        // A null percentage produces "-null%", but the visibility check right after hides the
        // label in that case.
        discountPercentage = "-" + product.pricing?.discountPercentage + "%"
        discountPercentageLabelVisibility =
            if (product.pricing?.discountPercentage != null && product.pricing.showDiscountPercentage == true && product.shouldShowTiersBanner) View.VISIBLE else View.GONE
        showShipping =
            if (product.fulfillmentInstructions.isNullOrEmpty()) View.GONE else View.VISIBLE
        shippingText = product.fulfillmentInstructions
        // True when the image list is missing, empty or has a single entry.
        isSingleImage = product.images == null || product.images.size <= 1
        // A null memberInfo or any tier other than ONYX or GOLD falls back to the blue title and
        // colour.
        tierTitle =
            if (memberInfo?.tier == AccountTier.ONYX) R.string.productDetails_label_onyxTier else if (memberInfo?.tier == AccountTier.GOLD) R.string.productDetails_label_goldTier else R.string.productDetails_label_blueTier
        tierBackground =
            if (memberInfo?.tier == AccountTier.ONYX) R.color.tier_onyx else if (memberInfo?.tier == AccountTier.GOLD) R.color.tier_gold else R.color.tier_blue
        primaryTag =
            if (product.tags != null && product.tags.isNotEmpty()) ProductTagDisplay(product.tags[0]) else null
        tagBackground = if (primaryTag != null) primaryTag.getTagBackgroundWithStroke() else null
        tagIconUrl = if (primaryTag != null) primaryTag.icon else null
        hasIcon = if (primaryTag != null) !primaryTag.icon.isNullOrEmpty() else false
        tagTextColor = if (primaryTag != null) primaryTag.textColor else null
        productTags =
            if (product.tags == null) ArrayList() else product.tags.map { ProductTagDisplay(it) }
        tag =
            if (primaryTag?.icon.isNullOrEmpty()) primaryTag?.name else ""
        tagName = primaryTag?.name
        val buttonText = AppResources.getResourcesProvider()
            .getString(R.string.productDetails_button_redeemOnWeb)
        redeemOnWebsiteButtonText = buttonText.toTitleCase()
        tagVisibility =
            if (primaryTag != null && !primaryTag.name.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Shown for every tier except ONYX, including when memberInfo is null, as long as the
        // tiers banner is enabled.
        tierExplanationVisibility =
            if (memberInfo?.tier != AccountTier.ONYX && product.shouldShowTiersBanner) View.VISIBLE else View.GONE
        // Visible only for BLUE members; a null memberInfo hides it.
        tierQualifierGoldVisibility =
            if (memberInfo?.tier == AccountTier.BLUE) View.VISIBLE else View.GONE
        // Tag names are joined with "|,". Null prices become the text "null" through toString, and
        // the fifth field is always empty.
        productAnalyticsTags = ProductItem(
            product.name,
            product.id,
            category ?: "",
            subCategory ?: "",
            "",
            if (product.tags == null) "" else product.tags.joinToString(separator = "|,") { it.name.toString() },
            product.pricing?.regularPrice.toString(),
            product.pricing?.salePrice.toString(),
            product.fulfillmentInstructions
        )
    }

    /**
     * Each nested link class supplies only the name and location strings that tagLinkClick or
     * tagCTALinkClick report.
     */
    class DescriptionLink : HrefLocationTag() {
        override val name: String = "description"

        override val location: String = "screen"
    }

    class SpecificationsLink : HrefLocationTag() {
        override val name: String = "specifications"

        override val location: String = "screen"
    }

    class TermsAndCondLink : HrefLocationTag() {
        override val name: String = "terms-conditions"

        override val location: String = "screen"
    }

    class TierQualifierLink : HrefLocationTag() {
        override val name: String = "how-to-qualify"

        override val location: String = "screen"
    }

    class ViewProductLink : HrefLocationTag() {
        override val name: String = "view-product"

        override val location: String = "catalogue"
    }

    /**
     * Carries the product item so the CTA tag includes product details.
     */
    class OrderOnWebsiteLink(item: ProductItem) : ItemLinkTag<ProductItem>(item = item) {
        override val name: String = "order-on-website"

        override val location: String = "screen"
    }

    companion object
}
