/*
 * Shows a RewardsFilterFragment for one RewardsCategoryFilter and fades in and out on entry and on
 * back. createIntent packs the filter, a nullable result map and two display flags into a Bundle
 * under "extra_bundle"; getFragment passes its args Bundle to the fragment's factory.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter
import app.client.feature.partners.ui.fragment.RewardsFilterFragment

class RewardsFilterActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return RewardsFilterFragment.newInstance(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called right after super.onCreate so the fade pair replaces the default opening
        // transition.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity, so the fade pair set here applies to the
        // exit.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    companion object {

        fun createIntent(
                context: Context,
                filter: RewardsCategoryFilter,
                resultMap: HashMap<String, List<String>>?,
                isShowClearAll: Boolean,
                isSingleAppliedFilter: Boolean): Intent {
            val args = RewardsFilterFragment.newInstance(filter, resultMap, isShowClearAll, isSingleAppliedFilter)
            val intent = Intent(context, RewardsFilterActivity::class.java)
            intent.putExtra("extra_bundle", args)
            return intent
        }
    }
}
