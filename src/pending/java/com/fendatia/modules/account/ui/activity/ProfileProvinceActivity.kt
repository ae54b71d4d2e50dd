/*
 * Launches and hosts the province selection screen: createIntent puts the arguments built from the
 * given province code under extra_bundle, and getFragment rebuilds the fragment from a Bundle.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.location.data.domain.ProvinceCode
import app.client.shared.modules.account.fragments.ProfileProvinceFragments

class ProfileProvinceActivity : SimpleFragmentActivity() {

    companion object {
        fun createIntent(context: Context, code: ProvinceCode?): Intent {
            return Intent(context, ProfileProvinceActivity::class.java).apply {
                // A null province code is handed to newInstance as is, with no default substituted
                // here.
                putExtra("extra_bundle", ProfileProvinceFragments.newInstance(code))
            }
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return ProfileProvinceFragments.newInstance(args)
    }
}
