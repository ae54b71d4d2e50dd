/*
 * Hosts the tier qualifier fragment: createIntent bundles the optional tier string through
 * TierQualifierFragmentFactory under "extra_bundle", and getFragment builds the fragment from the
 * non-null args it receives.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.partners.ui.fragment.TierQualifierFragmentFactory

class TierQualifierActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle): Fragment = TierQualifierFragmentFactory.newInstance(args)

    companion object {
        fun createIntent(context: Context, tier: String?): Intent =
            Intent(context, TierQualifierActivity::class.java).apply {
                val extras = TierQualifierFragmentFactory.toBundle(tier)
                putExtra("extra_bundle", extras)
            }
    }
}
