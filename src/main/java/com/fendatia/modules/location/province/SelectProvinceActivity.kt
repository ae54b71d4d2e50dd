/*
 * Hosts the province-selection screen: callers build the launch intent with getIntent, getFragment
 * builds SelectProvinceFragment from an arguments bundle, and successful results for request code
 * 92 are forwarded to that fragment. The title is set in onCreate, and setActionBarTitle can
 * replace it later.
 */
package com.fendatia.modules.location.province

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.location.data.domain.UserLocation
import app.location.select.SelectProvinceFragment
import app.ui2.toTitleCase

class SelectProvinceActivity : BaseSimpleActivity() {
    companion object {
        fun getIntent(context: Context, userLocation: UserLocation?, changingDranotoLocation: Boolean): Intent {
            val intent = Intent(context, SelectProvinceActivity::class.java)
            // The location and flag are packed by the fragment's own params helper into one bundle
            // stored under "extra_bundle", so the activity never handles their individual keys.
            intent.putExtra("extra_bundle", SelectProvinceFragment.createFragmentParams(userLocation, changingDranotoLocation))
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A cancelled result or any other request code is handled only by the super call.
        if (requestCode == 92 &&
            resultCode == RESULT_OK) {
            // The fragment is looked up by fragmentTag and type-checked, so nothing is forwarded
            // if it is missing or of another class.
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment is SelectProvinceFragment) {
                fragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.more_screenTitle_ChangeMyRegion).toTitleCase()
    }

    override fun getFragment(arguments: Bundle?): Fragment {
        return SelectProvinceFragment.newInstance(arguments)
    }

    /**
     * Replaces the action bar title from a string resource, title-cased like the title in
     * onCreate; does nothing when there is no action bar.
     */
    fun setActionBarTitle(@StringRes titleResId: Int) {
        supportActionBar?.title = getString(titleResId).toTitleCase()
    }
}
