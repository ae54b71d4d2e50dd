/*
 * Shows RewardsFilterFragment for a single RewardsCategoryFilter, with fade transitions.
 * getStartIntent packs the filter, any pre-selected options and the two flags into the fragment
 * params under "extra_bundle". getFragment forwards its nullable Bundle to newInstance. onCreate
 * and onBackPressed each apply the fade pair after super.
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

class RewardsFilterActivity : BaseSimpleActivity() {

    companion object {
        /**
         * preSelectedFilterOptions may be null. It and both Booleans reach the fragment unchanged
         * through createFragmentParams.
         */
        fun getStartIntent(context: Context, filter: RewardsCategoryFilter,
                           preSelectedFilterOptions: HashMap<String, List<String>>?,
                           defaultOpenFilterAnim: Boolean, isFilterOption: Boolean): Intent {
            val bundle = RewardsFilterFragment.createFragmentParams(filter, preSelectedFilterOptions, defaultOpenFilterAnim, isFilterOption)
            val intent = Intent(context, RewardsFilterActivity::class.java)
            intent.putExtra("extra_bundle", bundle)
            return intent
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return RewardsFilterFragment.newInstance(args)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Calling this after super makes the fade replace the default exit animation for this
        // screen.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
