package com.tortavik.lens.helpers.extensions

import com.android.volley.Request
import com.android.volley.DefaultRetryPolicy

/**
 * Sets the default retry policy on the request.
 */

internal fun Request<*>.addDefaultRetryPolicy() {
    // 150 s timeout and one retry; multiplier 1 keeps the retry timeout unchanged.
    retryPolicy = DefaultRetryPolicy(
        /* initialTimeoutMs = */ 150 * 1000,
        /* maxNumRetries = */ 1,
        /* backoffMultiplier = */ 1f
    )
}
