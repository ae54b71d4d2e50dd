/*
 * Starts the personal details editing screen and hosts EditPersonalDetailsFragment. getIntent
 * stores the fragment's argument bundle, built from personalDetails, under extra_bundle, and
 * getFragment creates the fragment from the args the base class provides. onActivityResult
 * forwards results to the fragment found under the base class tag.
 */
package com.fendatia.modules.account.profile.personal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.PersonalDetails
import app.profile.details.EditPersonalDetailsFragment
import app.ui2.toTitleCase

class ProfileEditPersonalActivity : BaseSimpleActivity() {

    /**
     * Use case ProfileEditPersonalActivity.getIntent(...)
     */
    companion object PersonalIntentBuilder {

        fun getIntent(context: Context, personalDetails: PersonalDetails?): Intent =
                Intent(context,
                        ProfileEditPersonalActivity::class.java)
                        .putExtra("extra_bundle",
                                EditPersonalDetailsFragment.createFragmentParams(personalDetails))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.findFragmentByTag(getFragmentTag())?.let {
            // A fragment of any other type under the same tag is skipped. return@let leaves only
            // the lambda.
            if(it !is EditPersonalDetailsFragment) return@let

            // The fragment must be attached before it is handed the result. An unattached instance
            // gets nothing.
            if(it.isAdded)
                it.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.more_screenTitle_Personal).toTitleCase())
    }

    override fun getFragment(args: Bundle?): Fragment =
        EditPersonalDetailsFragment.newInstance(args)

}
