/*
 * Opens a screen with information about one ProductInfo. getIntent stores the fragment parameters
 * under "extra_bundle", and getFragment builds a ProductInfoFragment from the Bundle it receives.
 */
package com.fendatia.modules.partners.reward.product

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.partners.ui.ProductInfoFragment
import app.ui2.toTitleCase
import com.fendatia.modules.partners.data.domain.ProductInfo

class RewardsProductInfoActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        // The !! throws NullPointerException when no Bundle is supplied.
        return ProductInfoFragment.newInstance(args!!)
    }

    /**
     * Unlike the title set in onCreate elsewhere, this relabels an existing action bar and does
     * nothing when there is none.
     */
    fun setActionBarTitle(@StringRes titleResId: Int) {
        supportActionBar?.let {
            it.title = getString(titleResId).toTitleCase()
        }
    }


    companion object {
        fun getIntent(context: android.content.Context, productInfo: ProductInfo): android.content.Intent {
            val intent = android.content.Intent(context, RewardsProductInfoActivity::class.java)
            intent.putExtra("extra_bundle", ProductInfoFragment.createFragmentParams(productInfo))
            return intent
        }
    }
}
