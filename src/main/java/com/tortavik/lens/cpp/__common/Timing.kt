/*
 * Formats a log line giving the elapsed milliseconds, computed as endTime minus startTime.
 */
package com.tortavik.lens.cpp.__common

internal fun timeMessage(method: String, startTime: Long, endTime: Long) =
    "$method took ${endTime - startTime} milliseconds"
