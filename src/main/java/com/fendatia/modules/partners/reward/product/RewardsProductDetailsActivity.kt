/*
 * Opens a screen showing details of a rewards product. The companion getIntent builds an explicit
 * Intent whose "extra_bundle" extra holds the parameters from
 * ProductDetailsFragment.createFragmentParams. getFragment passes the Bundle it is given to
 * ProductDetailsFragment.newInstance.
 */
package com.fendatia.modules.partners.reward.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.partners.ui.ProductDetailsFragment
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsProduct

class RewardsProductDetailsActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // explicitly set title
        val title = getString(R.string.productDetails_screenTitle_productDetails)
        // The title is set after super.onCreate, from a string resource converted with
        // toTitleCase.
        setTitle(title.toTitleCase())
    }

    override fun getFragment(args: Bundle): Fragment {
        return ProductDetailsFragment.newInstance(args)
    }

    companion object {
        fun getIntent(context: android.content.Context, rewardsProduct: RewardsProduct, category: String?, subCategory: String?): android.content.Intent {
            val intent = android.content.Intent(context, RewardsProductDetailsActivity::class.java)
            val params = ProductDetailsFragment.createFragmentParams(rewardsProduct, category, subCategory)
            // Every getIntent in these activities stores its parameters under this same
            // "extra_bundle" key.
            intent.putExtra("extra_bundle", params)
            return intent
        }
    }
}
