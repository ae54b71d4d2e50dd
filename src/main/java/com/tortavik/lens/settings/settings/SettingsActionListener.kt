package com.tortavik.lens.settings.settings

import android.net.Uri

/**
 * Listens for settings events.
 */
interface SettingsActionListener {
    /**
     * Called when the settings have been updated.
     */
    fun onSettingsUpdate()

    /**
     * Called when the user picks a file using the file explorer.
     *
     * @param uri [Uri] of the picked file.
     */
    fun onFileSelectedFromExplorer(uri: Uri)
}
