package com.tortavik.lens.camera.capture

/**
 * Values the capture screen's UI manager (CaptureFragmentUIManager) works with: list positions,
 * stitch-preview animation, counters, zoom levels and the log details it sends.
 */
internal object CaptureFragmentUIManagerLiterals {
    const val firstIndex = 0
    const val minimumPosition = 0
    const val initialPosition = 0
    const val defaultPosition = 0
    const val longReceiptPosition = 1
    const val documentTypesThreshold = 1
    const val singleDocumentCount = 1
    const val toastDocumentIndex = 0
    const val codeDocumentIndex = 0

    const val bitmapFilter = true
    const val zeroHeight = 0F
    const val scrollToY = 0
    /** Milliseconds of animation per pixel the stitch preview grows by. */
    const val heightAnimationDurationScale = 2L
    const val heightAnimationDurationAlt = 2L
    const val heightAnimationDurationThreshold = 0
    const val heightLogPrefix = "Stitch preview grows by "
    const val animateHeightLogPrefix = "Stitch preview height from "
    const val heightLogSuffix = " to "

    const val galleryCounterIncrement = 1
    const val cameraToastIncrement = 1
    const val cameraLandscapeToastIncrement = 1
    const val resetGalleryCounter = 0
    const val resetCounterText = "0"
    const val resetCounterFlag = false

    const val paddingDivisor = 2
    /** Half the width of a document-type label, in dp, so the first label centres under the shutter. */
    const val padding = 50
    const val verticalPadding = 0
    const val bottomPadding = 0

    const val initialProgress = 0
    const val progressScale = 100
    const val progressLogPrefix = "Auto capture progress: "

    const val zoomMinValue = 1.0F
    const val zoomMaxValue = 2.0F
    const val torchModeEnabled = true
    const val torchModeDisabledValue = false

    const val sdkMediaImagesVersion = 33
    /** Before Android 13 the storage permission asked for with the camera covers the gallery. */
    const val legacyPermission = true

    const val settingsTag = "settings"
    const val cancelLogDetail = "button"
    const val captureLogDetail = "button"
    const val flashLogDetail = "button"
    const val galleryLogDetail = "button"
}
