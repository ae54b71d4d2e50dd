/*
 * Singleton ModelSpec instance identified by the fixed name string given here.
 */
package com.tortavik.lens.cpp.tensorflow

internal object CcfavModel : ModelSpec("ccfav26.tortavik")
