/*
 * Guesses emulator use by checking whether the build fingerprint, or a passed string, contains any
 * of three substrings.
 */
package com.tortavik.lens.helpers

import android.os.Build

object EmulatorDetector {
    fun isProbablyRunningOnEmulator(
        fingerprint: String = Build.FINGERPRINT
    ) = fingerprint.contains("generic") ||
            fingerprint.contains("sdk_gphone64_arm64") ||
            fingerprint.contains("sdk_gphone64_x86_64")
}
