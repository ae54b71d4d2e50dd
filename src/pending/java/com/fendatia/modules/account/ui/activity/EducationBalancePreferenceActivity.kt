/*
 * Hosts the education balance fragment in a SimpleFragmentActivity, started by an intent that
 * carries no extras.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.account.ui.fragment.EducationBalanceFragments

class EducationBalancePreferenceActivity : SimpleFragmentActivity() {
    override fun getFragment(args: Bundle?): Fragment {
        // The incoming args are ignored because EducationBalanceFragments.newInstance takes no
        // input.
        return EducationBalanceFragments.newInstance()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EducationBalancePreferenceActivity::class.java)
        }
    }

}
