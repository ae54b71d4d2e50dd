package com.fendatia.modules.preference.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.debug.DebugSettingsFragment

/**
 * Shows DebugSettingsFragment, ignoring args, and registers it under the fixed tag
 * "PREFERENCE_SETTINGS" returned by getFragmentTag.
 */
class PreferenceSettingsActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return DebugSettingsFragment.newInstance(null)
    }

    override fun getFragmentTag(): String? {
        return "PREFERENCE_SETTINGS"
    }
}
