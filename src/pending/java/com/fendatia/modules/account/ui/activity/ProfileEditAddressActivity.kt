/*
 * Launches and hosts the home address editing screen: createIntent stores the fragment arguments
 * under the extra_bundle key, and getFragment rebuilds the fragment from whatever Bundle it
 * receives.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.account.data.dao.result.HomeAddress
import app.client.shared.modules.account.fragments.ProfileEditAddressFragments

class ProfileEditAddressActivity : SimpleFragmentActivity() {

    companion object {
        fun createIntent(context: Context, label: String?, homeAddress: HomeAddress?, comingFromEnrollment: Boolean): Intent {
            return Intent(context, ProfileEditAddressActivity::class.java).apply {
                putExtra("extra_bundle", ProfileEditAddressFragments.newInstance(label, homeAddress).apply {
                    // The enrollment flag is added after newInstance builds the arguments, so it
                    // travels in the same Bundle as the label and address, either of which may be
                    // null.
                    putBoolean("coming_from_enrollment", comingFromEnrollment)
                })
            }
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return ProfileEditAddressFragments.newInstance(args)
    }
}
