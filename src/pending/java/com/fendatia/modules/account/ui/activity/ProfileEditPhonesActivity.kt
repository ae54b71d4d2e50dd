/*
 * Launches and hosts the phone number editing screen: createIntent puts the arguments built from
 * the given details under extra_bundle, and getFragment rebuilds the fragment from a Bundle.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.account.data.dao.result.ContactDetails
import app.client.shared.modules.account.fragments.ProfileEditPhonesFragments

class ProfileEditPhonesActivity : SimpleFragmentActivity() {

    companion object {
        fun createIntent(context: Context, details: ContactDetails?): Intent {
            return Intent(context, ProfileEditPhonesActivity::class.java).apply {
                // A null details value is passed to newInstance unchanged, and no other extras are
                // added.
                putExtra("extra_bundle", ProfileEditPhonesFragments.newInstance(details))
            }
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return ProfileEditPhonesFragments.newInstance(args)
    }
}
