/*
 * Launches RewardsSubCategoryFragment for a sub-category and its parent category name. Both are
 * nullable and go to createFragmentParams without checks. The result travels under "extra_bundle",
 * and getFragment builds the fragment from its Bundle.
 */
package com.fendatia.modules.partners.reward.category

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import com.fendatia.modules.partners.data.dao.result.RewardsSubCategory

import app.partners.subcategory.RewardsSubCategoryFragment

import app.ui2.toTitleCase

class RewardsSubCategoryActivity : BaseSimpleActivity() {

    companion object {
        fun getStartIntent(context: Context, subCategory: RewardsSubCategory?, category: String?): Intent {
            val intent = Intent(context, RewardsSubCategoryActivity::class.java)
            intent.putExtra("extra_bundle", RewardsSubCategoryFragment.createFragmentParams(subCategory, category))
            return intent
        }
    }

    override fun getFragment(args: Bundle): Fragment {
        return RewardsSubCategoryFragment.newInstance(args)
    }

    /**
     * Title-cases the given title and sets it. This has no effect when there is no action bar.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.let {
            it.title = title.toTitleCase()
        }
    }
}
