/*
 * Hosts RenriTraFragment under a title-cased screen title; the start intent carries no extras.
 */
package com.fendatia.modules.partners.dranoto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import renritra.RenriTraFragment
import app.ui2.toTitleCase

class RenriTraActivity : BaseSimpleActivity() {

    companion object {
        fun getStartIntent(context: Context?): Intent {
            return Intent(context, RenriTraActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is read from a string resource and title-cased after the base onCreate.
        title = getString(R.string.my_dranoto_activity_title).toTitleCase()

    }

    /**
     * Unlike the sibling activities, this override takes a nullable Bundle and passes it to
     * newInstance as is.
     */
    override fun getFragment(args: Bundle?): Fragment {
        return RenriTraFragment.newInstance(args)
    }

}
