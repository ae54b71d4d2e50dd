/*
 * Loads the veryficpp native library when the companion object is first initialized; initLib can
 * also be called directly.
 */
package com.tortavik.lens.cpp.detectors

abstract class NativeLibrary {

    companion object {
        init {
            initLib()
        }

        fun initLib() {
            System.loadLibrary("veryficpp")
        }
    }
}
