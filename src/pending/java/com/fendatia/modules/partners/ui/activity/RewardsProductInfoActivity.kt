/*
 * Hosts the rewards product-info fragment: createIntent turns a ProductInfo into a bundle and
 * stores it under "extra_bundle", getFragment builds the fragment from the args it receives, and
 * setActionBarTitle sets the bar title from a string resource.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.domain.ProductInfo
import app.client.modules.partners.ui.fragment.ProductInfoFragmentFactory

class RewardsProductInfoActivity : SimpleFragmentActivity() {

    fun setActionBarTitle(titleResId: Int) {
        // The safe call makes this do nothing when the activity has no action bar.
        supportActionBar?.apply {
            title = getString(titleResId)
        }
    }

    /**
     * Args must not be null, because the !! throws a NullPointerException otherwise.
     */
    override fun getFragment(args: Bundle?): Fragment = ProductInfoFragmentFactory.newInstance(args!!)

    companion object {
        fun createIntent(context: Context, productInfo: ProductInfo): Intent =
            Intent(context, RewardsProductInfoActivity::class.java).apply {
                val extras = ProductInfoFragmentFactory.toBundle(productInfo)
                putExtra("extra_bundle", extras)
            }
    }
}
