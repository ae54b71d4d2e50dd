package app.preferences

import app.settings.PreferenceSettingsManager

/**
 * Hands PreferenceSettingsHolder its settings manager; the application registers it at start-up.
 */
fun interface SettingsManagerProvider {
    fun provide(): PreferenceSettingsManager?
}
