/*
 * Hosts the rewards sub-category fragment: createIntent bundles a possibly null RewardsSubCategory
 * under "extra_bundle", and getFragment hands its non-null args to SubCategoryFragmentFactory.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.RewardsSubCategory
import app.client.modules.partners.ui.fragment.SubCategoryFragmentFactory

class RewardsSubCategoryActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle): Fragment = SubCategoryFragmentFactory.newInstance(args)

    /**
     * Sets the action bar title from a plain string. The safe call makes this do nothing when
     * there is no action bar.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.apply {
            setTitle(title)
        }
    }

    companion object {
        fun createIntent(context: Context, category: RewardsSubCategory?): Intent =
            Intent(context, RewardsSubCategoryActivity::class.java).apply {
                val extras = SubCategoryFragmentFactory.toBundle(category)
                putExtra("extra_bundle", extras)
            }
    }
}
