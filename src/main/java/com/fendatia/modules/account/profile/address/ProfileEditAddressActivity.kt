/*
 * Launches the address editing screen and hosts ProfileAddressEditFragment inside the
 * BaseSimpleActivity shell. getStartIntent builds the fragment's argument bundle, adds an
 * enrollment flag and stores it under extra_bundle. getFragment creates the fragment from whatever
 * args the base class passes in, and onCreate sets the title.
 */
package com.fendatia.modules.account.profile.address

import address.edit.ProfileAddressEditFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.HomeAddress
import app.ui2.toTitleCase

class ProfileEditAddressActivity : BaseSimpleActivity() {

    /**
     * Use case ProfileEditAddressActivity.getStartIntent(...)
     */
    companion object AddressIntentBuilder {

        fun getStartIntent(context: Context, addressId: String?,
                           homeAddress: HomeAddress?,
                           comingFromEnrollment : Boolean) : Intent =
            Intent(context, ProfileEditAddressActivity::class.java).apply {
                val fragmentBundle = ProfileAddressEditFragment.createFragmentParams(
                    addressId, homeAddress)
                // The flag goes into the fragment's bundle rather than onto the intent, so it
                // travels with the address arguments under the single extra_bundle key.
                fragmentBundle.putBoolean("coming_from_enrollment", comingFromEnrollment)

                putExtra("extra_bundle", fragmentBundle)
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.more_screenTitle_address).toTitleCase())
    }

    override fun getFragment(args: Bundle?): Fragment =
        ProfileAddressEditFragment.newInstance(args)

}
