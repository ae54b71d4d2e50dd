/*
 * Uploads files to S3 through the AWS TransferUtility, authenticating with a Cognito identity pool
 * taken from the region settings. startUploading builds a transfer-accelerated client and starts
 * the upload; each TransferProgressListener forwards progress and completion to the uploading
 * process helper and, on error, retries through uploadByAttempt, which falls back to a
 * non-accelerated client before giving up. attemptCount, transferUtility, tortavikLensRegion and
 * accelerateMode are shared instance state: every client builder replaces transferUtility and
 * refreshes the region, and the upload calls read them, so a client must be built before any
 * upload. attachFiles and uploadLogFile reuse the same builders but upload into a document
 * subfolder or the log bucket and report through an UploadCallback.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.location.Location
import android.os.SystemClock
import org.greenrobot.eventbus.EventBus
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.io.File
import java.util.concurrent.atomic.AtomicLong

class S3Uploader(val context: Context, private val location: Location?) {
    /**
     * Counts failed transfers across all listeners of this instance; onError increments it,
     * uploadByAttempt picks the retry step from it, and it returns to 0 on completion or after the
     * final failure.
     */
    private var attemptCount = 0

    /**
     * Replaced by every client builder below; the upload calls dereference it with !!, so a
     * builder must have run first, otherwise the NullPointerException is caught and handled as an
     * upload failure.
     */
    internal var transferUtility: TransferUtility? = null

    /**
     * Resolved at construction and again by each client builder, so an upload uses the bucket and
     * folder of the latest build.
     */
    var tortavikLensRegion: PartnerConfig = RegionHelper.getTortavikLensRegion(context, location, TortavikLensHelper.settings)
        private set

    // Non-zero values make the upload paths simulate failures
    private var testMode: Int = 0

    /**
     * Label sent with error analytics; each builder sets it to match whether its client uses
     * transfer acceleration.
     */
    private var accelerateMode = "AccelerateModeEnable"

    private val discardErrorCallback: (Boolean) -> Unit = {}
    private val discardResultCallback: (Boolean) -> Unit = {}

    /**
     * One listener per started transfer; it keeps uploadId, file and the caller's callback so
     * onError can start the next attempt with the same arguments.
     */
    private inner class TransferProgressListener(private val uploadId: String, private val file: File, private val callback: (Boolean) -> Unit) : TransferListener {
        /**
         * Stays 0 until the first IN_PROGRESS state. Progress arriving before that logs no speed.
         */
        private val startTime = AtomicLong()
        private val bytesTransferred = AtomicLong()
        /**
         * Wall-clock start for the total upload time, taken when the listener is built, just
         * before the transfer starts.
         */
        private val startMillis = System.currentTimeMillis()

        override fun onError(transferId: Int, e: Exception) {
            Logger.e(TAG, "Error during upload: $transferId", e)
            val customMessage  = "Transfer Id: $transferId AWS upload on error: $e"
            EventBus.getDefault().post(PackageUploadEvent(e, uploadId))

            // Runs before attemptCount++, so the reported attempt number is the count before this
            // failure.
            reportError(e)

            attemptCount++

            uploadByAttempt(uploadId, customMessage, file, callback)
        }

        override fun onProgressChanged(transferId: Int, bytesCurrent: Long, bytesTotal: Long) {
            bytesTransferred.set(bytesCurrent)
            val start = startTime.get()
            val trTime: Long = SystemClock.elapsedRealtime() - start

            // Speed is bytes per second since the first IN_PROGRESS: 5,000,000 bytes after 2,000
            // ms gives 2,500,000, stored as "2.50 Mbps".
            if (start != 0L && trTime > 0) {
                val speed = bytesCurrent * 1000 / trTime
                val speedMessage = "Network uploading speed: ${speedToString(speed)}"
                ExportLogsHelper.appendLog(speedMessage)
                Logger.d(TAG, speedMessage)
                AppPreferences(context).uploadingSpeed = speedToString(speed)
            }

            // Example: 512 of 2,048 bytes gives 25.0.
            val percentDonef = bytesCurrent.toFloat() / bytesTotal.toFloat() * 100f
            Logger.d(TAG, "Percent: $percentDonef")
            TortavikLensHelper.uploadingProcessHelper.uploadProgress(uploadId, percentDonef)
        }

        override fun onStateChanged(transferId: Int, newState: TransferState) {
            Logger.d(TAG, "onStateChanged: $transferId, $newState")

            if (newState == TransferState.COMPLETED) {
                attemptCount = 0
                // Completion is reported as 101, above the 0 to 100 range onProgressChanged
                // computes while bytesCurrent stays within bytesTotal.
                TortavikLensHelper.uploadingProcessHelper.uploadProgress(uploadId , 101F)
                val completedTime = System.currentTimeMillis() - startMillis
                val uploadingMessage = "Uploading time: $completedTime ms"
                ExportLogsHelper.appendLog(uploadingMessage)
                Logger.d(TAG, uploadingMessage)
                callback.invoke(true)
                AppPreferences(context).uploadingTime = "$completedTime ms"
            }

            if (newState == TransferState.IN_PROGRESS) {
                // compareAndSet keeps only the first IN_PROGRESS time, so a transfer that pauses
                // and resumes measures speed from its first start.
                startTime.compareAndSet(0, SystemClock.elapsedRealtime())
            }
        }
    }

    /**
     * Worked sequence: the first failure makes attemptCount 1 and the second 2, both retrying with
     * the current accelerated client; the third makes 3 and rebuilds a non-accelerated client; the
     * fourth reaches the else branch, so at most four uploads are tried per file.
     */
    private fun uploadByAttempt(uploadId: String, customMessage: String, file: File, callback: (Boolean) -> Unit) {
        when {
            attemptCount <= 2 -> performUpload(uploadId, file, callback)

            attemptCount == 3 -> uploadWithoutAccelerate(uploadId, file, callback)

            else -> {
                // Final failure: sends an error JSON carrying the last error message to the
                // uploading process helper, sends analytics, and resets the counter so the next
                // upload starts again from the first attempt.
                val jsonObject = JsonResponses.getJsonResponseError(customMessage, "300", uploadId)
                TortavikLensHelper.uploadingProcessHelper.uploadFailed(uploadId, jsonObject)

                AnalyticsHelper2.sendAnalytics(context,
                    AnalyticsData2("", "AWS failed after AccelerateModeDisable", "", "", "300", uploadId),
                    discardResultCallback)

                Logger.d("TRACK_UPLOAD", customMessage)
                attemptCount = 0
                callback.invoke(false)
            }
        }
    }

    internal fun reportError(e: Exception) {
        Logger.d("TRACK_UPLOAD", "Amazon transferUtility Error: ", e)
        // Builds the S3 host name for tracking from the current bucket region.
        val urlForTracking = "s3.${tortavikLensRegion.bucketRegion}.amazonaws.com"
        AnalyticsHelper2.sendAnalytics(context,
            AnalyticsData2(urlForTracking, "" + e.message, "Android (SDK)",
                "POST", "300", "", attemptCount,
                accelerateMode , tortavikLensRegion),
            discardErrorCallback)
    }

    /**
     * Builds a client without acceleration and starts the upload; reached only from
     * uploadByAttempt on the third failure.
     */
    private fun uploadWithoutAccelerate(uploadId: String, file: File, callback: (Boolean) -> Unit) {
        try {
            if (testMode == 2) {
                throw Exception("Unit test")
            }

            val clientConfiguration = ClientConfiguration()
            // Connection timeout of 3 minutes (180,000 ms) and socket timeout of 30 seconds
            // (30,000 ms); the other builders use the same values.
            clientConfiguration.connectionTimeout = 60 * 3 * 1000

            clientConfiguration.socketTimeout = 30 * 1000

            tortavikLensRegion = RegionHelper.getTortavikLensRegion(context, location, TortavikLensHelper.settings)

            // A client and an upload are created only for the TortavikCloudAPI extraction engine.
            if (TortavikLensHelper.settings.dataExtractionEngine == TortavikLensSettings.ExtractionEngine.TortavikCloudAPI) {
                // A null poolRegion or bucketRegion throws here and ends in the catch block below.
                val poolRegion = RegionHelper.getRegion(tortavikLensRegion.poolRegion!!, context)
                val poolId = if (testMode == 4) "unit-test" else tortavikLensRegion.poolId
                val bucketsRegion = RegionHelper.getRegion(tortavikLensRegion.bucketRegion!!, context)
                val credentialsProvider = CognitoCachingCredentialsProvider(context, poolId, poolRegion, clientConfiguration)

                //create a sync client with the credentials provider
                val s3: AmazonS3Client = AmazonS3Client(credentialsProvider, Region.getRegion(bucketsRegion))
                accelerateMode = "AccelerateModeDisable"

                transferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(s3)
                    .build()

                performUpload(uploadId, file, callback)
            }
        } catch (e: Exception) {
            // Unlike uploadWithAccelerate, a failure here also resets attemptCount, so the next
            // upload starts from the first attempt.
            reportError(e)
            EventBus.getDefault().post(PackageUploadEvent(e, uploadId))
            attemptCount = 0
            callback.invoke(false)
        }
    }

    /**
     * Builds a transfer-accelerated client; with verify set it only calls back true and leaves the
     * upload to the caller, otherwise it starts performUpload itself.
     */
    private fun uploadWithAccelerate(uploadId: String, file: File, verify: Boolean, callback: (Boolean) -> Unit) {
        try {
            if (testMode == 1) {
                throw Exception("Unit test")
            }

            val clientConfiguration = ClientConfiguration()
            clientConfiguration.connectionTimeout = 60 * 3 * 1000

            clientConfiguration.socketTimeout = 30 * 1000

            tortavikLensRegion = RegionHelper.getTortavikLensRegion(context, location, TortavikLensHelper.settings)
            if (TortavikLensHelper.settings.dataExtractionEngine == TortavikLensSettings.ExtractionEngine.TortavikCloudAPI) {
                val poolRegion = RegionHelper.getRegion(tortavikLensRegion.poolRegion!!, context)
                val poolId = if (testMode == 2 || testMode == 3 || testMode == 4) // simulate incorrect poolId
                    "us-west-2:00000000-0000-0000-0000-000000000000" else tortavikLensRegion.poolId
                val bucketsRegion = RegionHelper.getRegion(tortavikLensRegion.bucketRegion!!, context)
                val credentialsProvider = CognitoCachingCredentialsProvider(context, poolId, poolRegion, clientConfiguration)

                //create a sync client with the credentials provider
                val s3: AmazonS3Client = AmazonS3Client(credentialsProvider, Region.getRegion(bucketsRegion))
                accelerateMode = "AccelerateModeEnable"

                // Acceleration is the setting the third-failure fallback in uploadByAttempt drops.
                s3.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build())

                transferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(s3)
                    .build()

                if (verify) callback.invoke(true) else performUpload(uploadId, file, callback)
            }
        } catch (e: Exception) {
            // A failure here calls back false without changing attemptCount.
            reportError(e)
            EventBus.getDefault().post(PackageUploadEvent(e, uploadId))
            callback.invoke(false)
        }
    }

    /**
     * Prepares an accelerated client in the log bucket's region, with no extraction-engine check,
     * and reports the outcome to the callback.
     */
    private fun prepareLogTransfer(callback: (Boolean) -> Unit) {
        try {
            if (testMode == 1) {
                throw Exception("Unit test")
            }

            val clientConfiguration = ClientConfiguration()
            clientConfiguration.connectionTimeout = 60 * 3 * 1000
            clientConfiguration.socketTimeout = 30 * 1000
            tortavikLensRegion = RegionHelper.getTortavikLensRegion(context, location, TortavikLensHelper.settings)

            val poolRegion = RegionHelper.getRegion(tortavikLensRegion.poolRegion!!)
            val poolId = tortavikLensRegion.poolId
            val bucketsRegion = RegionHelper.getRegion(tortavikLensRegion.logBucketRegion!!)
            val credentialsProvider = CognitoCachingCredentialsProvider(context, poolId, poolRegion, clientConfiguration)

            //create a sync client with the credentials provider
            val s3: AmazonS3Client = AmazonS3Client(credentialsProvider, Region.getRegion(bucketsRegion))
            accelerateMode = "AccelerateModeEnable"

            s3.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build())

            transferUtility = TransferUtility.builder()
                .context(context)
                .s3Client(s3)
                .build()

            callback.invoke(true)
        } catch (e: Exception) {
            reportError(e)
            callback.invoke(false)
        }
    }

    /**
     * Starts one transfer to the region's bucket under key folder/name, for example folder "docs"
     * and file "a.pdf" give "docs/a.pdf"; progress and errors then reach the new listener.
     */
    private fun performUpload(uploadId: String, file: File, callback: (Boolean) -> Unit) {
        TransferNetworkLossHandler.getInstance(context)

        val listener = TransferProgressListener(uploadId, file, callback)
        val fName = tortavikLensRegion.folder + "/" + file.name
        try {
            val transferUpload = transferUtility!!.upload(tortavikLensRegion.bucket, fName, file)
            transferUpload.setTransferListener(listener)
        } catch (e: Exception) {
            this.reportError(e)
            // A transfer that cannot even start ends the sequence at once, skipping the retry
            // steps.
            attemptCount = 0
            callback.invoke(false)
        }
    }

    /* additional documents attach to current document */
    fun attachFiles(file: File, documentId: String, documentListener: UploadCallback) {
        // Runs once uploadWithAccelerate has built the client in verify mode; the key nests the
        // file under documentId inside the region folder, and results go to documentListener
        // rather than the uploading process helper.
        val callback : (Boolean) -> Unit = {
            val fName = tortavikLensRegion.folder + "/" + documentId + "/" + file.name
            val listener = UploadProgressListener(file, fName, documentListener)
            try {
                val upload = transferUtility!!.upload(tortavikLensRegion.bucket, fName, file)
                upload.setTransferListener(listener)
            } catch (e: Exception) {
                reportError(e)
                documentListener.onErrorUploading(e.message.toString())
            }
        }

        uploadWithAccelerate(documentId, file, true, callback)
    }

    fun startUploading(uploadId: String, file: File, callback: (Boolean) -> Unit) {
        uploadWithAccelerate(uploadId, file, false, callback)
    }

    fun uploadLogFile(file: File, documentId: String, clientId: String, username: String, documentListener: UploadCallback) {
        val callback : (Boolean) -> Unit = {
            if (it) {
                if (file.exists()) {
                    val date = DateUtils.getTodayS3Format()
                    // Key layout in the log bucket:
                    // lens/android/clientId/date/username/documentId/fileName, with the date from
                    // DateUtils.getTodayS3Format.
                    val path = "lens/android/${clientId}/${date}/${username}/${documentId}/${file.name}"

                    val listener = UploadProgressListener(file, path, documentListener)

                    try {
                        val upload = transferUtility!!.upload(tortavikLensRegion.logBucket, path, file)
                        upload.setTransferListener(listener)
                    } catch (e: Exception) {
                        reportError(e)
                        documentListener.onErrorUploading(e.message.toString())
                    }
                } else documentListener.onErrorUploading("file not exist uploadLogFile failed")
            } else {
                // Reached when prepareLogTransfer could not build the client.
                documentListener.onErrorUploading("setAccelerateModeEnableLogs failed")
            }
        }

        prepareLogTransfer(callback)
    }

    companion object {
        private const val TAG = "AWSHelper"

        /**
         * Formats a bytes-per-second value in decimal steps of 1,000: 2,500,000 gives "2.50 Mbps",
         * 1,500 gives "1.50 kbps" and 999 gives "999.00 Bps"; the default locale decides the
         * decimal separator.
         */
        fun speedToString(speed: Long):String {
            val speedValue: Float
            val speedUnit: String
            if (speed >= 1000000L) {
                speedValue = speed.toFloat() / 1000000f
                speedUnit = "Mbps"
            } else if (speed >= 1000L) {
                speedValue = speed.toFloat() / 1000f
                speedUnit = "kbps"
            } else {
                speedValue = speed.toFloat()
                speedUnit = "Bps"
            }
            return String.format("%.2f %s", speedValue, speedUnit)
        }
    }

}
