/*
 * Receives S3 TransferUtility callbacks for one file upload, logs progress and upload speed, and
 * forwards the outcome to an UploadCallback. onStateChanged records an elapsed-realtime start when
 * the transfer first reaches IN_PROGRESS. onProgressChanged uses that start to compute bytes per
 * second for the exportable log. COMPLETED calls onSuccessUploaded with the file and path given at
 * construction, while onError and failures in progress logging call onErrorUploading.
 */
package com.tortavik.lens.helpers

import android.os.SystemClock
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import java.io.File
import java.util.concurrent.atomic.AtomicLong

class UploadProgressListener(
    private val file: File,
    private val path: String,
    private val documentListener: UploadCallback
) : TransferListener {
    // set to true to simulate an upload error
    private var simulateError = false
    private val startTimeMillis = AtomicLong()
    /**
     * Holds the latest current byte count reported by onProgressChanged.
     */
    private val bytesTransferred = AtomicLong()

    override fun onError(id: Int, e: Exception) {
        Logger.e("AddTransferListener", "Error during upload: $id", e)
        val msg = "error: ${e.message}"
        Logger.d("AddTransferListener", msg)
        // Only the exception message reaches the callback; the stack trace goes to Logger.
        documentListener.onErrorUploading(msg)
    }

    override fun onProgressChanged(id: Int, current: Long, total: Long) {
        bytesTransferred.set(current)
        // Before the first IN_PROGRESS state the start is 0, so no speed is logged.
        val startMillis = startTimeMillis.get()
        val elapsedTimeMillis: Long = SystemClock.elapsedRealtime() - startMillis
        if (startMillis != 0L && elapsedTimeMillis > 0) {
            // For example, 500000 bytes after 2000 ms gives 1000 * 500000 / 2000 = 250000 bytes
            // per second. Multiplying first avoids losing precision in Long division.
            val speedInBytes = 1000 * current / elapsedTimeMillis
            ExportLogsHelper.appendLog("Network uploading speed: ${S3Uploader.speedToString(speedInBytes)}")
        }
        Logger.d(
            "AddTransferListener",
            String.format(
                "onProgressChanged: %d, total: %d, current: %d",
                id,
                total,
                current
            )
        )

        // log percentage transferred
        try {
            if (simulateError) {
                throw Exception("unit test")
            }
            // A total of 0 produces Infinity or NaN in float division rather than an exception.
            Logger.d("AddTransferListener", "Percent: ${current.toFloat() / total * 100}")
        } catch (e: Exception) {
            val msg = "error: ${e.message}"
            Logger.d("AddTransferListener", msg)
            Logger.d("AddTransferListener", "Amazon SDk onProgressChanged: $id", e)
            documentListener.onErrorUploading(msg)
        }
    }

    override fun onStateChanged(id: Int, newState: TransferState) {
        Logger.d("AddTransferListener", "onStateChanged: $id, $newState")
        if (newState == TransferState.COMPLETED) {
            documentListener.onSuccessUploaded(file, path)
        }
        if (newState == TransferState.IN_PROGRESS) {
            // compareAndSet from 0 keeps the first start time, so a later IN_PROGRESS after a
            // pause does not reset it. The speed therefore averages over the whole time, pauses
            // included.
            startTimeMillis.compareAndSet(0, SystemClock.elapsedRealtime())
        }
    }

    companion object
}
