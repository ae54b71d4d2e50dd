/*
 * Screen that hosts FaqFragment in BaseSimpleActivity. The start intent carries no extras, and
 * getFragment ignores any args it is given.
 */
package com.fendatia.modules.account.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.faq.FaqFragment
import app.ui.base.BaseSimpleActivity

class FaqActivity: BaseSimpleActivity() {

  companion object {

    fun getStartIntent(context: Context) = Intent(context, FaqActivity::class.java)
  }

  override fun getFragment(args: Bundle?): Fragment = FaqFragment.newInstance()

}
