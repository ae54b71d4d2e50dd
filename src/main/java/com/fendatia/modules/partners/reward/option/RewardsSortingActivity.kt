/*
 * Hosts RewardsSortingFragment, seeded with the currently selected sort option, and fades the
 * screen in on creation and out on back. getFragment forwards its nullable Bundle to the
 * fragment's newInstance.
 */
package com.fendatia.modules.partners.reward.option

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import com.fendatia.R

import rewards.ui.RewardsSortingFragment

class RewardsSortingActivity : BaseSimpleActivity() {

    companion object {
        /**
         * brivaTixSort defaults to false when omitted. Both values go into the fragment params
         * nested under "extra_bundle".
         */
        fun getStartIntent(context: Context, selectedOption: String, brivaTixSort: Boolean = false): Intent {
            val intent = Intent(context, RewardsSortingActivity::class.java)
            // For example, getStartIntent(context, option) passes brivaTixSort as false.
            intent.putExtra("extra_bundle", RewardsSortingFragment.createFragmentParams(selectedOption, brivaTixSort))
            return intent
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return RewardsSortingFragment.newInstance(args)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed so the fade pair replaces the default closing
        // animation.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After super.onCreate, the fade pair applies to the transition that opened this screen.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
