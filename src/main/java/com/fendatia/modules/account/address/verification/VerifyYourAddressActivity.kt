/*
 * Hosts the address verification screen and takes no launch parameters: getIntent adds no extras,
 * and getFragment ignores its args, so the fragment starts the same way each time.
 * onActivityResult forwards only successful results, and only to an added fragment of the expected
 * type.
 */
package com.fendatia.modules.account.address.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R
import miviren.VerifyYourAddressFragment

class VerifyYourAddressActivity : BaseSimpleActivity() {

    companion object VerifyYourAddressCompanion {

        fun getIntent(context: Context): Intent {
            return Intent(context, VerifyYourAddressActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.orderCard_screenTitle_verifyAddress).toTitleCase()
    }

    override fun getFragment(args: Bundle?): Fragment {
        return VerifyYourAddressFragment.newInstance()
    }

    /**
     * Inside apply, onActivityResult resolves to the fragment's method, so the result is delivered
     * to the fragment rather than looping back here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            val fr = fragment as? VerifyYourAddressFragment?
            fr?.apply {
                if (isAdded)
                    onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
