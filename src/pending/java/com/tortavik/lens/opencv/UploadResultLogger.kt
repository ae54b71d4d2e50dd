package com.tortavik.lens.opencv

import com.tortavik.lens.helpers.VLogger

internal object UploadResultLogger : (Boolean) -> Unit {

    /**
     * Logs the Boolean result under tag "ImageProcessor", after onSuccessNotifyServerPrefix.
     */
    override fun invoke(value: Boolean) =
        VLogger.d("ImageProcessor", onSuccessNotifyServerPrefix + value)

}
