/*
 * Hosts the balance preference screen. getStartIntent turns the cash and dream balances into
 * fragment parameters stored under "extra_bundle". getFragment builds the fragment from the bundle
 * it receives, and onActivityResult returns successful results to that fragment.
 */
package com.fendatia.modules.account.balance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.balancepreference.BalancePreferenceFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R

class BalancePreferenceActivity : BaseSimpleActivity() {

    companion object BalancePreferenceCompanion {

        fun getStartIntent(context: Context, cashBalance: Int, dreamBalance: Int): Intent {
            val intent = Intent(context, BalancePreferenceActivity::class.java)
            intent.putExtra("extra_bundle", BalancePreferenceFragment.createFragmentParams(cashBalance, dreamBalance))
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.account_label_balancePreferenceTitle).toTitleCase()
    }

    /**
     * The parameter is declared non-null here, so newInstance always receives a bundle.
     */
    override fun getFragment(args: Bundle): Fragment {
        return BalancePreferenceFragment.newInstance(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // There is no type check: whatever fragment is registered under fragmentTag receives
            // the result, as long as it is added.
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            fragment?.apply {
                if (isAdded)
                    onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
