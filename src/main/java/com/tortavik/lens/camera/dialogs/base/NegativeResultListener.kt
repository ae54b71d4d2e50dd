/*
 * A single-method callback, declared as a fun interface so that a lambda can implement it.
 */
package com.tortavik.lens.camera.dialogs.base

fun interface NegativeResultListener {
    fun onNegativeResult()
}
