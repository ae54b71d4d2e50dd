/*
 * Singleton ModelSpec naming the full model's asset file, for TensorFlowModelLoader.loadModel.
 */
package com.tortavik.lens.cpp.tensorflow

object FullTensorFlowModel : ModelSpec("tfull51k.tortavik")
