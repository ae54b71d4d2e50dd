/*
 * Screen that hosts DeleteAccountFragment inside BaseSimpleActivity and shows the delete-account
 * string, title-cased, as its title.
 */
package com.fendatia.modules.account.deletion

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.deleteaccount.DeleteAccountFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase

import com.fendatia.R

class AccountDeletionActivity: BaseSimpleActivity() {

  companion object {

    /**
     * The intent carries no extras, and getFragment ignores its args, building the fragment with
     * no arguments.
     */
    fun getStartIntent(context: Context) = Intent(context, AccountDeletionActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val title = getString(R.string.delete_account)
    setTitle(title.toTitleCase())
  }

  override fun getFragment(args: Bundle?): Fragment = DeleteAccountFragment.newInstance()

}
