package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.RewardsCategory
import app.client.feature.partners.ui.fragment.RewardsCategoryFragment

/**
 * The Rewards Category Activity Class.
 *
 *
 * This class implements the Rewards Category Activity.
 */
class RewardsCategoryActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle): Fragment {
        return RewardsCategoryFragment.newInstance(args)
    }

    /**
     * Sets this Activity toolbar title.
     *
     * @param title The Action Bar title.
     */
    fun setActionBarTitle(title: String) {
        // When there is no action bar, the title is simply not set.
        supportActionBar?.title = title
    }

    companion object {

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context  The Context.
         * @param category The RewardsCategory instance see [RewardsCategory]
         * class.
         * @return An Intent.
         */
        fun createIntent(context: Context, category: RewardsCategory): Intent {
            val intent = Intent(context, RewardsCategoryActivity::class.java)
            // RewardsCategoryFragment.newInstance wraps the category, which is sent under
            // "extra_bundle". getFragment builds the same fragment type from its args.
            intent.putExtra("extra_bundle", RewardsCategoryFragment.newInstance(category))
            return intent
        }
    }
}
