/*
 * Declares one method that takes a tag string and a message string.
 */
package com.tortavik.lens.cpp.interfaces

interface Logger {
    fun d(tag: String, message: String)
}
