/*
 * Shows a cash-account lock dialog fragment with highlight fade animations when it opens and when
 * it closes. createIntent builds a bundle from lockType and lockCount and stores it under
 * "extra_bundle". getFragment turns the Bundle it receives into the fragment.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.account.ui.dialog.lock.CashAccountLockDialogFragments

class CashAccountLockDialogActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle): Fragment = CashAccountLockDialogFragments.newInstance(args)

    /**
     * The transition is applied after super.finish(), so the highlight fade covers this activity's
     * exit on every path that calls finish().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.highlight_fade_in, R.anim.highlight_fade_out)
    }

    /**
     * The empty body ignores the back button, so back never closes this dialog activity.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.highlight_fade_in, R.anim.highlight_fade_out)
    }

    companion object {
        fun createIntent(context: Context, lockType: Int, lockCount: Int): Intent {
            return Intent(context, CashAccountLockDialogActivity::class.java)
                    .apply {
                        putExtra("extra_bundle", CashAccountLockDialogFragments.newInstance(lockType, lockCount))
                    }
        }
    }

}
