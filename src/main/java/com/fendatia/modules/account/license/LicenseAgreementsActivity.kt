/*
 * Screen that hosts LicenseAgreementsFragment in BaseSimpleActivity under a title-cased license
 * agreements title.
 */
package com.fendatia.modules.account.license

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase

import com.fendatia.R

import license.LicenseAgreementsFragment

class LicenseAgreementsActivity : BaseSimpleActivity() {

  companion object {

    fun getStartIntent(context: Context) = Intent(context, LicenseAgreementsActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val title = getString(R.string.more_label_licenseAgreements)
    setTitle(title.toTitleCase())
  }

  /**
   * args is passed to the fragment as given and may be null, though getStartIntent itself adds no
   * extras.
   */
  override fun getFragment(args: Bundle?): Fragment = LicenseAgreementsFragment.newInstance(args)
}
