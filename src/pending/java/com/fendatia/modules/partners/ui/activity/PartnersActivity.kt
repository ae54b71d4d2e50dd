package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.feature.partners.ui.fragment.PartnersFragment

/**
 * The Partners Activity class.
 *
 *
 * This class implements the Partners Activity.
 */
class PartnersActivity : SimpleFragmentActivity() {

    /**
     * The whole screen is PartnersFragment, and args are forwarded unchanged.
     */
    override fun getFragment(args: Bundle): Fragment {
        return PartnersFragment.newInstance(args)
    }

    /**
     * Sets this Activity toolbar title.
     *
     * @param titleResId The Action Bar title string resource id.
     */
    fun setActionBarTitle(@StringRes titleResId: Int) {
        // When there is no action bar, the title change is skipped and nothing else happens.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(getString(titleResId))
        }
    }

    companion object {

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context The Context.
         * @param isConnectPartner Boolean true for Connect Partners, false otherwise.
         * @return An Intent.
         */
        fun createIntent(context: Context?, isConnectPartner: Boolean): Intent {
            val intent = Intent(context, PartnersActivity::class.java)
            // The flag travels inside the fragment's argument bundle under "extra_bundle", the key
            // every activity in this package uses.
            intent.putExtra("extra_bundle", PartnersFragment.newInstance(isConnectPartner))
            return intent
        }
    }
}
