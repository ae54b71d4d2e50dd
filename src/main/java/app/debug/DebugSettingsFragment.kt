/*
 * Debug settings screen that loads preferences from XML, then fills and wires an environment list
 * and two feature-toggle checkboxes. Each control is first set from the shared
 * PreferenceSettingsHolder manager and then given a listener in the companion that writes the new
 * value back. Every listener returns true, so the widget keeps the change. Turning the join-now
 * toggle on or off also overwrites the stored environment, but the environment list on screen is
 * left as it was. When the manager is null, the controls keep their XML defaults and writes do
 * nothing.
 */
package app.debug

import android.os.Bundle
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.preferences.PreferenceSettingsHolder
import com.fendatia.R

class DebugSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The XML must be added first, because the setup methods look the preferences up by key
        // and would otherwise get null.
        addPreferencesFromResource(R.xml.preference_settings)
        setupPreferences()
        setupFeatureToggles()
    }

    private fun setupPreferences() {
        setupEnvironmentPreference()
    }

    private fun setupEnvironmentPreference() {
        val preference = findPreference<ListPreference>("environment_preference")

        // Labels pair with keys by position, so both arrays must keep the same length and order;
        // for example, choosing "UAT" stores "uat".
        val values = arrayOf<CharSequence>(
            "Stub", "Development", "UAT", "Cert", "Production", "INT"
        )

        val keys = arrayOf<CharSequence>(
            "stub", "dev", "uat", "cert", "prd", "int"
        )

        preference?.entries = values
        preference?.entryValues = keys

        // The stored environment is one of the keys, not a label.
        val env = PreferenceSettingsHolder.preferenceSettingsManager?.environment

        env?.let {
            // Selects the entry whose key matches the stored environment; for example, "prd" gives
            // index 4, which shows Production.
            preference?.setValueIndex(keys.lastIndexOf(it))
        }

        // The fragment is passed along so the companion handler has an activity for its toast.
        preference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { pref: Preference, newValue: Any ->
                onEnvironmentChanged(this, pref, newValue)
            }
    }

    private fun setupFeatureToggles() {
        setupJoinNowPreference()
        setupSortFilterPreference()
    }

    private fun setupJoinNowPreference() {
        val preference = findPreference<CheckBoxPreference>("joinNow_enabled")
        // The checkbox changes only when the manager and its flag are non-null; otherwise it keeps
        // its XML state.
        PreferenceSettingsHolder.preferenceSettingsManager?.joinNowEnabled?.let {
            preference?.isChecked = it
        }

        preference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any ->
                onJoinNowChanged(preference, newValue)
            }
    }

    private fun setupSortFilterPreference() {
        val preference = findPreference<CheckBoxPreference>("sort_filter_enabled")
        PreferenceSettingsHolder.preferenceSettingsManager?.sortFilterEnabled?.let {
            preference?.isChecked = it
        }
        preference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any ->
                onSortFilterChanged(preference, newValue)
            }
    }

    companion object Factory {
        fun newInstance(args: Bundle?) = DebugSettingsFragment().apply { arguments = args }

        private fun onEnvironmentChanged(fragment: DebugSettingsFragment, preference: Preference, newValue: Any): Boolean {
            // newValue is the chosen entry value, one of keys; it only takes effect after a restart,
            // hence the toast.
            PreferenceSettingsHolder.preferenceSettingsManager?.environment = newValue as String
            Toast.makeText(
                fragment.activity,
                "Close and reopen the app in order to perform this change.",
                Toast.LENGTH_LONG
            ).show()
            return true
        }

        private fun onJoinNowChanged(preference: Preference, newValue: Any): Boolean {
            PreferenceSettingsHolder.preferenceSettingsManager?.joinNowEnabled = newValue as Boolean
            // For example, checking the box stores joinNowEnabled true and environment "stub", and
            // unchecking it stores false and "dev".
            if (newValue as Boolean) {
                PreferenceSettingsHolder.preferenceSettingsManager?.environment = "stub"
            } else {
                PreferenceSettingsHolder.preferenceSettingsManager?.environment = "dev"
            }
            return true
        }

        private fun onSortFilterChanged(preference: Preference, newValue: Any): Boolean {
            // A plain write-through; no other setting is touched.
            PreferenceSettingsHolder.preferenceSettingsManager?.sortFilterEnabled = newValue as Boolean
            return true
        }
    }
}
