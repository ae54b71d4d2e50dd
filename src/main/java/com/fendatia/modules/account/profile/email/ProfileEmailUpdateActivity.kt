/*
 * Starts the email update screen and hosts ProfileEmailContainerFragment. getIntent packs the
 * opt-in and contact details as parcelables into one bundle under extra_bundle. getFragment reads
 * the same two keys back to build the fragment.
 */
package com.fendatia.modules.account.profile.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.OptInDetails
import account.email.ProfileEmailContainerFragment

class ProfileEmailUpdateActivity : BaseSimpleActivity() {

    /**
     * Use case ProfileEmailUpdateActivity.getIntent(...)
     */
    companion object EmailUpdateIntentBuilder {

        fun getIntent(context: Context, contactDetails: ContactDetails?,
                      optInDetails: OptInDetails?): Intent {

            // The capacity hint of 2 matches the two entries. Null details are stored as null and
            // read back as null.
            val extras = Bundle(2).apply {
                putParcelable("extra_opt_in_details", optInDetails)
                putParcelable("extra_contact_details", contactDetails)
            }

            return Intent(context, ProfileEmailUpdateActivity::class.java)
                    .putExtra("extra_bundle", extras)
        }

    }

    /**
     * If args is null, both values become null here rather than throwing.
     */
    override fun getFragment(args: Bundle?): Fragment =
        ProfileEmailContainerFragment.newInstance(
            args?.getParcelable("extra_opt_in_details"),
            args?.getParcelable("extra_contact_details")
        )
}
