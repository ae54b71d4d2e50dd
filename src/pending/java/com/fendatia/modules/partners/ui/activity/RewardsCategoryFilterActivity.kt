package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter
import app.client.feature.partners.ui.fragment.RewardsCategoryFilterFragment

/**
 * The Rewards Category Filter Activity class.
 *
 *
 * This class implements the Rewards Category Filter Activity.
 */
class RewardsCategoryFilterActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return RewardsCategoryFilterFragment.newInstance(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the fade replaces the opening animation of this
        // screen.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed() finishes the activity by default, so this fade replaces the
        // closing animation.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    companion object {

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context   The Context.
         * @param filters   The category filters.
         * @param resultMap The selected filter values.
         * @return An Intent.
         */
        fun createIntent(context: Context, filters: List<RewardsCategoryFilter>, resultMap: HashMap<String, List<String>>?): Intent {
            // filters that is not an ArrayList is copied into one. A null resultMap is passed on
            // as is.
            val args = RewardsCategoryFilterFragment.newInstance(filters as? ArrayList<RewardsCategoryFilter> ?: ArrayList(filters), resultMap)
            val intent = Intent(context, RewardsCategoryFilterActivity::class.java)
            intent.putExtra("extra_bundle", args)
            return intent
        }
    }
}
