/*
 * Hosts the rewards sorting fragment with a fade both when it opens and on back navigation.
 * createIntent bundles the selected option and reset flag through SortingFragmentFactory under
 * "extra_bundle", and getFragment passes its possibly null args straight to the factory.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.partners.ui.fragment.SortingFragmentFactory

class RewardsSortingActivity : SimpleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so that the fade overrides the entry transition.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun getFragment(args: Bundle?): Fragment = SortingFragmentFactory.newInstance(args)

    override fun onBackPressed() {
        super.onBackPressed()
        // The same fade is applied after the base back handling, so leaving matches entering.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    companion object {
        fun createIntent(
            context: Context,
            selectedOption: String,
            reset: Boolean = false
        ): Intent = Intent(context, RewardsSortingActivity::class.java).apply {
            val extras = SortingFragmentFactory.toBundle(selectedOption, reset)
            putExtra("extra_bundle", extras)
        }
    }
}
