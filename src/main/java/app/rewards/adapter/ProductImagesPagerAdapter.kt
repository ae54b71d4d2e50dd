/*
 * Backs a ViewPager with one image page per index of the ProductImages view model. Each page is
 * inflated when the pager asks for it, given the image URL for its position, and added to the
 * container. The root view itself is returned as the page key, which is why isViewFromObject
 * compares the view with that key and destroyItem removes it directly.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ProductImageBinding
import app.screens.ProductImages
import com.fendatia.R

class ProductImagesPagerAdapter(private val productImagesVM: ProductImages) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ProductImageBinding>(LayoutInflater.from(container.context),
            R.layout.rewards_product_details_image, container, false)
        binding.productImageUrl = productImagesVM.getImageUrl(position)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, genericObject: Any) {
        container.removeView(genericObject as View)
    }

    override fun getCount(): Int {
        // The pager asks for positions 0 up to imagesCount - 1, so getImageUrl must accept each of
        // them.
        return productImagesVM.imagesCount
    }

    override fun isViewFromObject(view: View, genericObject: Any): Boolean {
        return view == genericObject
    }
}
