/*
 * Singleton ModelSpec that StitchingDetectorContractImpl passes to loadModel when building its
 * stitcher.
 */
package com.tortavik.lens.cpp.tensorflow

internal object CsvModel : ModelSpec("csv18.tortavik")
