/*
 * Builds the same fragment params as RewardsFilterActivity and hosts the same
 * RewardsFilterFragment with the same fade transitions. In this code, the two differ only in the
 * activity class that the Intent targets.
 */
package com.fendatia.modules.partners.reward.option

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter

import rewards.ui.RewardsFilterFragment

class RewardsFilterWithoutOverlayActivity : BaseSimpleActivity() {

    companion object {
        fun getStartIntent(context: Context, filter: RewardsCategoryFilter,
                           preSelectedFilterOptions: HashMap<String, List<String>>?,
                           defaultOpenFilterAnim: Boolean, isFilterOption: Boolean): Intent {
            val bundle = RewardsFilterFragment.createFragmentParams(filter, preSelectedFilterOptions, defaultOpenFilterAnim, isFilterOption)
            // Targeting this class rather than RewardsFilterActivity is what selects this screen.
            // The bundle under "extra_bundle" is identical.
            val intent = Intent(context, RewardsFilterWithoutOverlayActivity::class.java)
            intent.putExtra("extra_bundle", bundle)
            return intent
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return RewardsFilterFragment.newInstance(args)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate so that the fade governs the opening transition.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
