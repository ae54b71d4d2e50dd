/*
 * Hosts LocationFetchingFragment; unlike the snap activities, getStartIntent puts no extras on the
 * intent, and getFragment accepts a nullable Bundle and passes it straight to newInstance.
 */
package com.fendatia.modules.welcome.locationfetching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.snap.locationfetch.LocationFetchingFragment

class LocationFetchingActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return LocationFetchingFragment.newInstance(args)
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, LocationFetchingActivity::class.java)
        }
    }
}
