/*
 * Lazily gets a PreferenceSettingsManager from the settable provider and caches it, so set
 * settingsProvider before first read.
 */
package app.preferences

import app.settings.PreferenceSettingsManager

class PreferenceSettingsHolder {

    companion object {
        var settingsProvider: SettingsManagerProvider? = null
        private var settingsManager: PreferenceSettingsManager? = null

        val preferenceSettingsManager: PreferenceSettingsManager?
            get() {
                // A null result is not cached, so each read retries.
                if (settingsManager == null) {
                    settingsManager = settingsProvider?.provide()
                }
                return settingsManager
            }

    }
}
