/*
 * Launches a screen that hosts RewardsCategoryFragment for one RewardsCategory. getStartIntent
 * packs the category through the fragment's createFragmentParams and stores the result under
 * "extra_bundle". getFragment builds the fragment from the Bundle it receives.
 */
package com.fendatia.modules.partners.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import com.fendatia.modules.partners.data.dao.result.RewardsCategory

import app.filters.RewardsCategoryFragment

import app.ui2.toTitleCase

class RewardsCategoryActivity : BaseSimpleActivity() {

    companion object {
        fun getStartIntent(context: Context, category: RewardsCategory): Intent {
            val intent = Intent(context, RewardsCategoryActivity::class.java)
            intent.putExtra("extra_bundle", RewardsCategoryFragment.createFragmentParams(category))
            return intent
        }
    }

    override fun getFragment(args: Bundle): Fragment {
        return RewardsCategoryFragment.newInstance(args)
    }

    /**
     * Callers pass a string that is already resolved, unlike PartnersActivity, which takes a
     * resource id. If supportActionBar is null, the title is left as it is.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.let {
            it.title = title.toTitleCase()
        }
    }
}
