/*
 * Hosts the screen for choosing among address options. getStartIntent builds the fragment
 * parameters from an address id and an optional home address, adds the enrollment flag, and stores
 * the bundle under "extra_bundle". getFragment hands its bundle to the fragment factory, and
 * onActivityResult relays successful results to the hosted fragment.
 */
package com.fendatia.modules.account.address.suggestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.HomeAddress
import address.suggestion.AddressOptionsFragment

class SelectAddressOptionActivity : BaseSimpleActivity() {

    companion object SelectAddressOptionCompanion {
        fun getStartIntent(context: Context, addressId: String, homeAddress: HomeAddress?, isComingFromEnrollment: Boolean): Intent {
            val intent = Intent(context, SelectAddressOptionActivity::class.java)
            val fragmentParams = AddressOptionsFragment.createFragmentParams(addressId, homeAddress)
            // Unlike the search screen, this flag has no default, so every caller must pass it.
            fragmentParams.putBoolean("coming_from_enrollment", isComingFromEnrollment)
            intent.putExtra("extra_bundle", fragmentParams)
            return intent
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.more_screenTitle_editAddress).toTitleCase()
    }

    override fun getFragment(args: Bundle?): Fragment {
        return AddressOptionsFragment.newInstance(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped. A result is forwarded only to an added
        // fragment of the expected type found under fragmentTag.
        if (resultCode == Activity.RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            val fr = fragment as? AddressOptionsFragment?
            fr?.apply {
                if (isAdded)
                    onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
