/*
 * Seven modes: three families, each with True and False variants, plus an error value.
 */
package com.tortavik.lens.cpp.detectors.models

enum class DetectorMode {
    NormalModelTrue,
    NormalModelFalse,
    FastModelTrue,
    FastModelFalse,
    OpenCVTrue,
    OpenCVFalse,
    DocumentNotDetectedError
}
