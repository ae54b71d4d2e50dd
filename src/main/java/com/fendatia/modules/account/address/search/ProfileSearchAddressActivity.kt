/*
 * Hosts the address search screen. getStartIntent packs the fragment parameters and an enrollment
 * flag into one bundle stored under "extra_bundle". getFragment builds the hosted fragment from
 * whatever bundle it is handed, and onActivityResult passes successful results back to that
 * fragment.
 */
package com.fendatia.modules.account.address.search

import address.search.AddressSearchFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.HomeAddress

class ProfileSearchAddressActivity : BaseSimpleActivity() {

    companion object ProfileSearchAddressCompanion {

        fun getStartIntent(context: Context, homeAddress: HomeAddress?, comingFromEnrollment: Boolean = false): Intent {
            val intent = Intent(context, ProfileSearchAddressActivity::class.java)
            val bundle = AddressSearchFragment.createFragmentParams(homeAddress)
            // The flag is stored beside the fragment parameters in the same bundle, and it stays
            // false unless the caller says it comes from enrollment.
            bundle.putBoolean("coming_from_enrollment", comingFromEnrollment)
            intent.putExtra("extra_bundle", bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.more_screenTitle_editAddress).toTitleCase()
    }

    override fun getFragment(args: Bundle?): Fragment {
        return AddressSearchFragment.newInstance(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is forwarded. The safe cast skips a missing fragment or one of another
        // type, and inside apply the call binds to the fragment, so this method does not call
        // itself.
        if (resultCode == Activity.RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            val fr = fragment as? AddressSearchFragment?
            fr?.apply {
                if (isAdded)
                    onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
