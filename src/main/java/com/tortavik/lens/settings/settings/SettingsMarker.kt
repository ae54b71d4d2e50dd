package com.tortavik.lens.settings.settings

/**
 * Marker interface for Settings.
 */
interface SettingsMarker
