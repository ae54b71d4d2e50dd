/*
 * Hosts the preference settings fragment under the tag "PREFERENCE_SETTINGS". The fragment is
 * always created with null arguments, whatever args the activity receives.
 */
package com.fendatia.modules.preference.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.preference.ui.fragment.PreferenceSettingsFragmentFactory

class PreferenceSettingsActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment = PreferenceSettingsFragmentFactory.newInstance(null)

    override fun getFragmentTag(): String = "PREFERENCE_SETTINGS"
}
