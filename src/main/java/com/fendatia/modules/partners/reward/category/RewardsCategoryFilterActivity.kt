/*
 * Hosts RewardsCategoryFilterFragment in an activity that fades in and out. getStartIntent gathers
 * the available filters and any pre-selected filter values into the fragment params under
 * "extra_bundle". getFragment accepts a nullable Bundle and forwards it to newInstance. onCreate
 * and onBackPressed each set the fade pair after calling super.
 */
package com.fendatia.modules.partners.reward.category

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter

import app.partners.subcategory.RewardsCategoryFilterFragment

class RewardsCategoryFilterActivity : BaseSimpleActivity() {

    companion object {
        /**
         * Each key in filtersParams maps to a list of selected values. The map is passed through
         * unchanged, including when it is null.
         */
        fun getStartIntent(context: Context,
                           filters: List<RewardsCategoryFilter>,
                           filtersParams: HashMap<String, List<String>>?): Intent {

            // A filters list that is not an ArrayList is copied into one. filtersParams may be null.
            val bundle = RewardsCategoryFilterFragment.createFragmentParams(filters as? ArrayList<RewardsCategoryFilter> ?: ArrayList(filters), filtersParams)
            val intent = Intent(context, RewardsCategoryFilterActivity::class.java)
            intent.putExtra("extra_bundle", bundle)
            return intent
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return RewardsCategoryFilterFragment.newInstance(args)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This follows super.onBackPressed so the fade pair applies to the exit transition that
        // super starts.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In onCreate, the same pair applies to the transition that opened this activity.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
