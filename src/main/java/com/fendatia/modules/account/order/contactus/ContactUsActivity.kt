/*
 * Hosts the contact-us fragment under a title-cased screen title and hands successful activity
 * results on to it.
 */
package com.fendatia.modules.account.order.contactus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.contactus.ContactUsFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R

class ContactUsActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.contactUs_ScreenTitle_contactUs).toTitleCase()
    }


    override fun getFragment(args: Bundle?): Fragment {
        // Passes args on unchanged, so any bundle handed to this method reaches the fragment as
        // is.
        return ContactUsFragment.newInstance(args)
    }

    /**
     * After super has run, only RESULT_OK results are handed on, and only when the tagged fragment
     * is an attached ContactUsFragment. Other result codes and a missing fragment get no further
     * handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val fragment =
                supportFragmentManager.findFragmentByTag(getFragmentTag()) as? ContactUsFragment

            if (fragment != null && fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ContactUsActivity::class.java)
        }

    }


}
