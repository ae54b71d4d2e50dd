package com.tortavik.lens.opencv

import com.tortavik.lens.cpp.interfaces.Logger

internal class DebugLogForwarder : Logger {

    /**
     * Passes tag and message to the lens Logger.d unchanged; adds no filtering.
     */
    override fun d(tag: String, log: String) =
        com.tortavik.lens.helpers.Logger.d(tag, log)

}
