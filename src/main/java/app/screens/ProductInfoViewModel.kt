package app.screens

import analytics.PageInfo
import analytics.tracking.PageViewTracker
import com.fendatia.modules.partners.data.domain.ProductInfo

/**
 * The product info screen: one text section of a product.
 */
class ProductInfoViewModel(productInfo: ProductInfo) : PageViewTracker {

    val text: String = productInfo.text

    // For example the description of "Sonic Headphones" (RP-100) in Electronics gives
    // "am_app:merch:Electronics:Sonic Headphones:RP-100:description".
    override val screen: PageInfo = object : PageInfo() {
        override val pageName: String = "am_app:merch:" + (productInfo.category?.let { "$it:" } ?: "") +
                productInfo.productName?.take(20).orEmpty() + ":" + productInfo.productId + ":" + when (productInfo) {
                    is ProductInfo.Description -> "description"
                    is ProductInfo.Specifications -> "specifications"
                    is ProductInfo.TermsAndConditions -> "terms-conditions"
                }
        override val pageCategory: String = "product"
    }
}
