/*
 * Decides GPU support from the device model alone. A model on the exclusion list gets false and
 * any other model gets true. Both results carry the same literal OpenCL strings.
 */
package com.tortavik.lens.cpp

import android.os.Build

internal object GpuSupportChecker {

    fun checkOpenCLInformation(): GPUResponse {
        // Uses cachedModel when it is set and Build.MODEL otherwise; the list lookup is an exact,
        // case-sensitive string match.
        val model = cachedModel ?: Build.MODEL
        return if (excludedModels.contains(model)) {
            GPUResponse(
                isGPUSupported = false,
                deviceModel = model,
                openCLVersion = "openCLVersion",
                openCLPlatformProfile = "openCLPlatformProfile"
            )
        } else {
            GPUResponse(
                isGPUSupported = true,
                deviceModel = model,
                openCLVersion = "openCLVersion",
                openCLPlatformProfile = "openCLPlatformProfile"
            )
        }
    }

    private var cachedModel: String? = null

    private val excludedModels = arrayOf(
        "SM-A135M", "Pixel6a"
    )

}
