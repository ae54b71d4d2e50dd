/*
 * Opens the "how to qualify" screen for a reward tier. getIntent wraps an optional product id in
 * the "extra_bundle" extra, and getFragment builds a TierQualifierFragment from the Bundle it
 * receives.
 */
package com.fendatia.modules.partners.tier

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R
import rewards.tier.TierQualifierFragment

class TierQualifierActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // explicitly set title
        val title = getString(R.string.rewards_screenTitle_howToQualify)
        // The title is set after super.onCreate and converted with toTitleCase.
        setTitle(title.toTitleCase())
    }

    override fun getFragment(args: Bundle): Fragment {
        return TierQualifierFragment.newInstance(args)
    }

    companion object {
        fun getIntent(context: android.content.Context, productId: String?): android.content.Intent {
            val intent = android.content.Intent(context, TierQualifierActivity::class.java)
            // A null productId is passed on unchanged to createFragmentParams.
            intent.putExtra("extra_bundle", TierQualifierFragment.createFragmentParams(productId))
            return intent
        }
    }


}
