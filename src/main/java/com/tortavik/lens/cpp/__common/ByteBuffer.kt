/*
 * Copies a byte array into a newly allocated direct buffer set to the platform's native byte
 * order.
 */
package com.tortavik.lens.cpp.__common

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun ByteArray.toByteBuffer(): ByteBuffer =
    ByteBuffer.allocateDirect(this.size).also {
        it.order(ByteOrder.nativeOrder())
        it.put(this)
    }
