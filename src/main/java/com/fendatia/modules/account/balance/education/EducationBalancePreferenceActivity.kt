/*
 * Hosts the screen explaining how miles work, titled from a string resource. It needs no input:
 * the start intent carries no extras, and getFragment ignores its args and creates the fragment
 * without parameters. No results are relayed, since onActivityResult is not overridden.
 */
package com.fendatia.modules.account.balance.education

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.education.balance.EducationBalancePreferenceFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R

class EducationBalancePreferenceActivity : BaseSimpleActivity() {

    companion object EducationBalancePreferenceCompanion {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, EducationBalancePreferenceActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.balance_screenTile_howMilesWork).toTitleCase()
    }

    override fun getFragment(args: Bundle?): Fragment {
        return EducationBalancePreferenceFragment.newInstance()
    }

}
