/*
 * Dialog-style activity that hosts AccountLockFragment. getStartIntent packs a top margin and a
 * default state into the extra_bundle extra. It plays the same fade animation on opening and on
 * finishing, and back presses do nothing.
 */
package com.fendatia.modules.account.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.accountlock.AccountLockFragment
import app.ui.base.BaseSimpleActivity

import com.fendatia.R

class CashAccountLockDialogActivity : BaseSimpleActivity() {

  companion object {
    fun getStartIntent(context: Context, topMargin: Int, defaultState: Int): Intent {
      val intent = Intent(context, CashAccountLockDialogActivity::class.java)
      intent.putExtra(
        "extra_bundle",
        AccountLockFragment.createFragmentParams(topMargin, defaultState)
      )
      return intent
    }
  }

  override fun finish() {
    // The transition is overridden right after super.finish so the fade is used in place of the
    // default exit animation.
    super.finish()
    overridePendingTransition(R.anim.highlight_fade_in, R.anim.highlight_fade_out)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.highlight_fade_in, R.anim.highlight_fade_out)
  }

  override fun getFragment(args: Bundle): Fragment = AccountLockFragment.newInstance(args)

  override fun onBackPressed() {
    // suppress
  }
}
