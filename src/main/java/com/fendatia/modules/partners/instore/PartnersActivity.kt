/*
 * Builds the launch Intent for an activity that hosts CashPartnersFragment and can title its
 * action bar. getStartIntent nests the fragment's params under "extra_bundle", and getFragment
 * creates the fragment from the Bundle it is given.
 */
package com.fendatia.modules.partners.instore

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import brivatix.partners.CashPartnersFragment

import app.ui2.toTitleCase

class PartnersActivity : BaseSimpleActivity(){

    companion object {
        fun getStartIntent(context: Context?, showCashPartnersOnly: Boolean): Intent {
            val intent = Intent(context, PartnersActivity::class.java)
            intent.putExtra("extra_bundle", CashPartnersFragment.createFragmentParams(showCashPartnersOnly))
            return intent
        }
    }

    override fun getFragment(args: Bundle): Fragment {
        return CashPartnersFragment.newInstance(args)
    }

    /**
     * Loads the string resource and passes it through toTitleCase. When the activity has no action
     * bar, nothing happens.
     */
    fun setActionBarTitle(titleResId: Int) {
        supportActionBar?.let {
            it.title = getString(titleResId).toTitleCase()
        }
    }
}
