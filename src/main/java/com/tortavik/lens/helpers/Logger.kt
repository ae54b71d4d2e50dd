/*
 * Offers static debug and error logging entry points, each taking a tag and message and optionally
 * a throwable, callable from Java through @JvmStatic.
 */
package com.tortavik.lens.helpers

// Log calls are accepted and discarded.
object Logger {

    @JvmStatic
    fun d(tag: String, log: String) {
    }

    @JvmStatic
    fun d(tag: String, log: String, error: Throwable) {
    }

    @JvmStatic
    fun e(tag: String, log: String) {
    }

    @JvmStatic
    fun e(tag: String, log: String, error: Throwable) {
    }
}
