/*
 * Holds fixed default values in one internal object: several boolean flags, a color hex string, a
 * package scheme string and one integer.
 */
package com.tortavik.lens.camera.views

internal object CaptureActivityLiterals {
    val fadeOutDefault: Boolean = true
    val permissionGrantedDefault: Boolean = false
    val allPermissionsDefault: Boolean = true
    val allPermissionsSetDefault: Boolean = false
    val accentColorDefault: String = "#005AC1"
    val packageSchemeDefault: String = "package"
    val cameraOpenDefault: Boolean = true
    val uploadPdfDefault: Boolean = true
    val isPdfDefault: Boolean = false
    val captureIntDefault: Int = 8
}
