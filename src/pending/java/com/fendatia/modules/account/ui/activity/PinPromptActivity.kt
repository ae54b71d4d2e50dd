/*
 * Builds the launch intent for the PIN prompt screen and hosts its fragment: createIntent packs
 * the hasPin flag and scope into fragment arguments, and getFragment rebuilds the fragment from
 * the Bundle it is given.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.shared.modules.account.fragments.PinPromptFragments
import app.client.shared.modules.account.fragments.PinPromptFragments.Companion.Scope

class PinPromptActivity : SimpleFragmentActivity() {

    companion object {
        fun createIntent(context: Context, hasPin: Boolean? = false, scope: Scope): Intent {
            return Intent(context, PinPromptActivity::class.java).apply {
                // A null hasPin is treated as false, so createIntent(context, null, scope) passes
                // false to newInstance.
                putExtra("extra_bundle", PinPromptFragments.newInstance(hasPin ?: false, scope))
            }
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return PinPromptFragments.newInstance(args)
    }
}
