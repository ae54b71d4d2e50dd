/*
 * Starts the preferred contact language screen and hosts PreferredContactLanguageFragment.
 * getIntent stores the fragment's own argument bundle under extra_bundle, and getFragment builds
 * the fragment from the args the base class supplies. onActivityResult passes each result it
 * receives on to that fragment, once the fragment is found and attached.
 */
package com.fendatia.modules.account.profile.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.PreferenceDetails
import app.profile.language.PreferredContactLanguageFragment
import app.ui2.toTitleCase

class ProfileEditPreferredContactLanguageActivity : BaseSimpleActivity() {

    /**
     * Use case ProfileEditPreferredContactLanguageActivity.getIntent(...)
     */
    companion object PreferredContactLanguageIntentBuilder {

        fun getIntent(context: Context, preferenceDetails: PreferenceDetails?) : Intent =
            Intent(context,
                    ProfileEditPreferredContactLanguageActivity::class.java)
                    .putExtra("extra_bundle",
                            PreferredContactLanguageFragment.createFragmentParams(preferenceDetails))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The fragment is looked up by the base class tag. Nothing is forwarded if it is missing,
        // is another type or is not yet added. return@let exits only the lambda, not the method.
        supportFragmentManager.findFragmentByTag(getFragmentTag())?.let {
            if(it !is PreferredContactLanguageFragment) return@let
            if(it.isAdded)
                it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.profile_screenTitle_contactLanguage).toTitleCase())
    }

    override fun getFragment(args: Bundle?): Fragment =
        PreferredContactLanguageFragment.newInstance(args)
}
