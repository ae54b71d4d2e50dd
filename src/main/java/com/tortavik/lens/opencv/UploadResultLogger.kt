/*
 * Logs an upload-notification result as an ImageProcessor debug line such as
 * "onSuccessNotifyServer: true"; being a (Boolean) -> Unit, it fits any boolean callback.
 */
package com.tortavik.lens.opencv

import com.tortavik.lens.helpers.Logger

internal object UploadResultLogger : (Boolean) -> Unit {

    private const val onSuccessNotifyServerPrefix = "onSuccessNotifyServer: "

    override fun invoke(value: Boolean) =
        Logger.d("ImageProcessor", onSuccessNotifyServerPrefix + value)

}
