/*
 * Starts the MelvaVik opt-in screen and hosts ProfileMelvaVikFragment. getIntent wraps
 * optInDetails with the fragment's createFragmentParams and stores it under extra_bundle.
 * getFragment rebuilds the fragment from the args the base class passes, onCreate sets the title,
 * and onActivityResult relays results to the fragment.
 */
package com.fendatia.modules.account.profile.optin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.OptInDetails
import melvavik.ProfileMelvaVikFragment
import app.ui2.toTitleCase

class ProfileEditMelvaVikActivity : BaseSimpleActivity() {

    /**
     * Use case ProfileEditMelvaVikActivity.getIntent(...)
     */
    companion object MelvaVikIntentBuilder {

        fun getIntent(context: Context, optInDetails: OptInDetails?): Intent =
                Intent(context,
                        ProfileEditMelvaVikActivity::class.java)
                        .putExtra("extra_bundle",
                                ProfileMelvaVikFragment.createFragmentParams(optInDetails))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After super has run, the result reaches the fragment only if the tag lookup finds it, it
        // is a ProfileMelvaVikFragment and it is currently added. Otherwise the lambda returns and
        // nothing more happens.
        supportFragmentManager.findFragmentByTag(getFragmentTag())?.let {
            if(it !is ProfileMelvaVikFragment) return@let
            if(it.isAdded)
                it.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.profile_screenTitle_melvaVik).toTitleCase())
    }

    override fun getFragment(args: Bundle?): Fragment =
        ProfileMelvaVikFragment.newInstance(args)

}
