/*
 * Hosts the FAQ fragment in a SimpleFragmentActivity, started by a plain intent with no extras.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.account.ui.fragment.FaqFragment

class FaqActivity : SimpleFragmentActivity() {
    override fun getFragment(args: Bundle?): Fragment {
        // The args are ignored because FaqFragment.newInstance takes no input.
        return FaqFragment.newInstance()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FaqActivity::class.java)
        }
    }
}
