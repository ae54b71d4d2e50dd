/*
 * Starts the contact details screen for phones and hosts ContactDetailsFragment. getIntent stores
 * the fragment's argument bundle under extra_bundle, getFragment creates the fragment from the
 * args the base class passes, and onCreate sets the title.
 */
package com.fendatia.modules.account.profile.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.ContactDetails
import app.profile.contactdetails.ContactDetailsFragment
import app.ui2.toTitleCase

class ProfileEditPhonesActivity : BaseSimpleActivity() {

    /**
     * Use case ProfileEditPhonesActivity.getIntent(...)
     */
    companion object PhonesIntentBuilder {

        /**
         * contactDetails may be null. It is passed as is to createFragmentParams, which decides
         * what the bundle holds.
         */
        fun getIntent(context: Context, contactDetails: ContactDetails?): Intent =
                Intent(context,
                        ProfileEditPhonesActivity::class.java)
                        .putExtra("extra_bundle",
                                ContactDetailsFragment.createFragmentParams(contactDetails))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.profile_screenTitle_contact).toTitleCase())
    }

    override fun getFragment(args: Bundle?): Fragment =
        ContactDetailsFragment.newInstance(args)

}
