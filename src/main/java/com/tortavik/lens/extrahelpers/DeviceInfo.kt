package com.tortavik.lens.extrahelpers

import com.tortavik.lens.cpp.GpuSupportChecker

/**
 * Device class of the running phone: a Lens Lite device is one the GPU check reports as
 * unsupported, so the SDK runs its detectors without the GPU there.
 */
object DeviceInfo {
    fun isTortavikLensLite(): Boolean = !GpuSupportChecker.checkOpenCLInformation().isGPUSupported
}
