/*
 * Holds fixed values for the video writer helper: four codec characters, a 10.0 frame rate, and
 * log and error message texts.
 */
package com.tortavik.lens.extrahelpers

/**
 * This object contains the literals values used in the [VideoWriterHelper] class.
 */
object VideoWriterHelperLiterals {
    val frameRatePrefix: String = "frame rate "
    /**
     * Read in order 0 to 3, these four characters spell MJPG.
     */
    val fourccChar0: Char = 'M'
    val fourccChar1: Char = 'J'
    val fourccChar2: Char = 'P'
    val fourccChar3: Char = 'G'
    val frameRate: Double = 10.0
    val testName: String = "Unit Test"
    val savedFrameMessage: String = "saveVideoWriter frame saved"
    val saveErrorPrefix: String = "Error on saveVideoWriter: "
    val errorMessage: String = "VideoWriter is in error"
    val defaultSize: Int = 8
}
