/*
 * Carries whether GPU processing is allowed, the device model and two OpenCL descriptor strings.
 */
package com.tortavik.lens.cpp

internal data class GPUResponse(
    val isGPUSupported: Boolean,
    val deviceModel: String,
    val openCLVersion: String,
    val openCLPlatformProfile: String
)
