/*
 * Hosts the profile information screen under a title-cased title and hands successful activity
 * results on to it. getStartIntent lets the fragment build its own parameters from the required
 * scope and an optional list of fields to highlight. It stores them under "extra_bundle".
 */
package com.fendatia.modules.account.profile

import account.repository.ProfileType
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.profile.ProfileInformationFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R

class ProfileActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.more_label_profileInformation).toTitleCase()
    }


    override fun getFragment(args: Bundle?): Fragment {
        return ProfileInformationFragment.newInstance(args)
    }

    /**
     * Unlike the order and contact-us screens, this forwards RESULT_OK results to whatever
     * fragment is attached under the tag, with no check on its type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val fragment =
                supportFragmentManager.findFragmentByTag(getFragmentTag())

            if (fragment != null && fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    companion object {

        /**
         * When no list is given, highlightProfileFieldsList stays null and goes to
         * createFragmentParams as null.
         */
        fun getStartIntent(
            context: Context,
            requiredScope: ProfileType,
            highlightProfileFieldsList: ArrayList<String>? = null
        ): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                val fragmentParams = ProfileInformationFragment.createFragmentParams(
                    requiredScope,
                    highlightProfileFieldsList
                )

                putExtra("extra_bundle", fragmentParams)
            }
        }
    }


}
