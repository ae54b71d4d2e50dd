package com.tortavik.lens.opencv

import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.helpers.VLogger

internal class DebugLogForwarder : Logger {

    /**
     * Passes tag and message to VLogger.d unchanged; adds no filtering.
     */
    override fun d(tag: String, log: String) =
        VLogger.d(tag, log)

}
