/*
 * Sealed base holding a name; subclasses must share this package and module.
 */
package com.tortavik.lens.cpp.tensorflow

sealed class ModelSpec(val name: String)
