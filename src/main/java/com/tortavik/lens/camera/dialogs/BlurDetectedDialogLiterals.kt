package com.tortavik.lens.camera.dialogs

// Literal values used by BlurDetectedDialog.
object BlurDetectedDialogLiterals {
    val defaultStyle = 8
    val tryAgainLabel = "try_again"
    val continueLabel = "continue"
    /**
     * False leaves attaching the inflated view to the fragment.
     */
    val inflateAttachToRoot = false
}
