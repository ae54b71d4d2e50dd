/*
 * Hosts the location-fetching fragment. createIntent only names this activity and adds no extras,
 * and getFragment forwards its nullable args unchanged to LocationFetchingFragmentFactory.
 */
package com.fendatia.modules.welcome.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.welcome.ui.fragment.LocationFetchingFragmentFactory

class LocationFetchingActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment = LocationFetchingFragmentFactory.newInstance(args)

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LocationFetchingActivity::class.java)
    }
}
