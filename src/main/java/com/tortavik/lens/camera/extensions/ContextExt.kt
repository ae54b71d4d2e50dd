/*
 * Reports whether night mode is on by masking the configuration's uiMode with UI_MODE_NIGHT_MASK
 * and comparing it to UI_MODE_NIGHT_YES.
 */
package com.tortavik.lens.camera.extensions

import android.content.Context
import android.content.res.Configuration

fun Context.isNightModeActive(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
