package com.tortavik.lens.helpers

/**
 * Holds a single camera frame's bytes together with its size and frame rate.
 */
class FrameData {
    val data: ByteArray
    var width: Int
    var height: Int
    var stitchPreviewWidth = 0
    val frameRate: Int

    /**
     * Keeps a reference to the given array; no copy is made.
     */
    constructor(data: ByteArray, width: Int, height: Int, frameRate: Int) {
        this.data = data
        this.width = width
        this.height = height
        this.frameRate = frameRate
    }
}
