/*
 * Turns upload lifecycle events and document analysis results into local broadcasts, so in-process
 * receivers can follow each package by its id. sendBroadcastGeneric is the main entry point and
 * switches on the event type. For a new package it hands off to sendImageBroadcasts, which sends a
 * start, thumbnail and original sequence. It sends the other handled types at once, except error
 * and exception intents, which it defers by 500 ms on the main looper. The document-ready and
 * document-information methods are called directly and build their intents from plain arguments.
 * Nothing is stored between calls; the object only reads settings and the stored device uuid.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tortavik.lens.helpers.models.DocumentInformation

/**
 * Publishes upload events as local broadcasts on three actions: "Tortavik_WombatNotification_Update"
 * for progress, "Tortavik_WombatNotification_End" for results and "Tortavik_WombatNotification_Error"
 * for failures. Every intent carries "package_id".
 */
object BroadcastHelper {
    /**
     * Sends the new-package sequence in order: a start marker, the thumbnail path, the original
     * path and, when stitching is enabled and there is more than one file, the stitched PDF path.
     * Each broadcast is sent before the next intent is built, so receivers get them in that order.
     * The thumbnail, image and PDF work all runs synchronously on the calling thread.
     */
    private fun sendImageBroadcasts(event: PackageUploadEvent, context: Context) {
        var intent = Intent("Tortavik_WombatNotification_Update")
        intent.putExtra("package_id", event.uploadId ?: "")
        intent.putExtra("status", "start")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        intent = Intent("Tortavik_WombatNotification_Update")
        intent.putExtra("status", "inprogress")
        intent.putExtra("package_id", event.uploadId ?: "")
        intent.putExtra("msg", "img_thumbnail_path")
        // A PDF gets no generated thumbnail, so its own path is sent; otherwise a thumbnail is
        // made from the event's last file path.
        if (event.isPDF) {
            intent.putExtra("data", event.filePath)
        } else {
            intent.putExtra(
                "data", ThumbnailHelper.createThumbnail(event.getLastFilePath(context), context)
            )
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        intent = Intent("Tortavik_WombatNotification_Update")
        intent.putExtra("status", "inprogress")
        intent.putExtra("package_id", event.uploadId ?: "")
        // Only this broadcast in the sequence carries the document type, and it falls back to
        // "receipt" when the event has none.
        intent.putExtra("document_type", event.documentType ?: "receipt")
        intent.putExtra("msg", "img_original_path")
        if (event.isPDF) {
            intent.putExtra("data", event.filePath)
        } else {
            intent.putExtra(
                "data", BitmapHelper.createImage(event.getLastFilePath(context), context)
            )
        }
        // Copied into a local so it can be smart-cast after the null check; a null list or a
        // single file skips both stitching steps.
        val files = event.files
        if (TortavikLensHelper.settings.returnStitchedPDF && files != null && files.size > 1) {
            // The original image paths are attached to the original-path broadcast before it is sent
            intent.putExtra("img_original_paths", PdfStitcher.getImagePaths(files, context))
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Logger.d("BroadcastHelper", "ACME_WOMBAT_UPDATE: image path " + event.filePath)
        // Stitching starts only after the original-path broadcast is out, so a slow stitch delays
        // only this last message.
        if (TortavikLensHelper.settings.returnStitchedPDF && files != null) {
            if (files.size > 1) {
                intent = Intent("Tortavik_WombatNotification_Update")
                intent.putExtra("status", "inprogress")
                intent.putExtra("package_id", event.uploadId)
                intent.putExtra("msg", "img_stitched_pdf_path")
                intent.putExtra("data", PdfStitcher.stitchFiles(files, context))
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    fun sendBroadcastDocumentInformation(
        uploadId: String, documentInformation: DocumentInformation, applicationContext: Context
    ) {
        // Collection-like fields are flattened with toString, so receivers get text rather than
        // structured extras and must parse it themselves.
        val intent = Intent("Tortavik_WombatNotification_Update")
        intent.putExtra("status", "inprogress")
        intent.putExtra("msg", "document_information")
        intent.putExtra("package_id", uploadId)
        intent.putExtra("document_type", documentInformation.documentType)
        intent.putExtra("document_detected", documentInformation.documentDetected)
        intent.putExtra("blur_detected", documentInformation.blurDetected)
        intent.putExtra("device_angle", documentInformation.deviceAngle)
        intent.putExtra("detected_objects", documentInformation.detectedObjects.toString())
        intent.putExtra("lcd_scores", documentInformation.lcdScores.toString())
        intent.putExtra("lcd_results", documentInformation.lcdResults.toString())
        intent.putExtra("image_size", documentInformation.imageSize.toString())
        intent.putExtra("corners", documentInformation.corners.toString())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Signals completion with an empty data extra; the JSON-string variant below carries the
     * result text instead. Both add msg "results", which the SUCCESS branch of
     * sendBroadcastGeneric does not.
     */
    fun sendBroadcastDocumentReady(
        uploadId: String, applicationContext: Context
    ) {
        val intent = Intent("Tortavik_WombatNotification_End")
        intent.putExtra("package_id", uploadId)
        intent.putExtra("status", "done")
        intent.putExtra("device_id", TortavikLensHelper.preferences.uuid)
        intent.putExtra("data", "")
        intent.putExtra("msg", "results")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    fun sendBroadcastDocumentReadyJsonString(
        uploadId: String,
        jsonString: String,
        applicationContext: Context
    ) {
        val intent = Intent("Tortavik_WombatNotification_End")
        intent.putExtra("package_id", uploadId)
        intent.putExtra("status", "done")
        intent.putExtra("device_id", TortavikLensHelper.preferences.uuid)
        intent.putExtra("data", jsonString)
        intent.putExtra("msg", "results")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    fun sendBroadcastGeneric(
        event: PackageUploadEvent, applicationContext: Context
    ) {
        var intent: Intent
        // Event types not listed fall into the empty else branch and produce no broadcast.
        when (event.eventType) {
            PackageUploadEvent.UploadEventType.NEW -> {
                // NEW can emit up to four Update broadcasts; see sendImageBroadcasts.
                sendImageBroadcasts(event, applicationContext)
            }

            PackageUploadEvent.UploadEventType.PROGRESS -> {
                intent = Intent("Tortavik_WombatNotification_Update")
                intent.putExtra("package_id", event.uploadId ?: "")
                intent.putExtra("status", "inprogress")
                intent.putExtra("msg", "progress")
                // putExtra picks its overload from the type of progress, so receivers must read it
                // with the matching getter.
                intent.putExtra("data", event.progress)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                Logger.d("BroadcastHelper", "ACME_WOMBAT_UPDATE: " + event.progress)
            }

            PackageUploadEvent.UploadEventType.SUCCESS -> {
                intent = Intent("Tortavik_WombatNotification_End")
                intent.putExtra("package_id", event.uploadId ?: "")
                intent.putExtra("status", "done")
                intent.putExtra("device_id", TortavikLensHelper.preferences.uuid)
                // A missing response is sent as an empty string, and this intent has no msg extra.
                intent.putExtra("data", event.response ?: "")
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                Logger.d("BroadcastHelper", "ACME_WOMBAT_END: " + event.response)
            }

            PackageUploadEvent.UploadEventType.REMOVED -> {
                intent = Intent("Tortavik_WombatNotification_Update")
                intent.putExtra("package_id", event.uploadId ?: "")
                intent.putExtra("status", "removed")
                intent.putExtra("msg", "clear_package")
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                Logger.d("BroadcastHelper", "ACME_WOMBAT_UPDATE: REMOVED")
            }

            PackageUploadEvent.UploadEventType.UPDATE -> {
                intent = Intent("Tortavik_WombatNotification_Error")
                intent.putExtra("package_id", event.uploadId ?: "")
                intent.putExtra("status", "failed")
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                Logger.d("BroadcastHelper", "ACME_WOMBAT_ERROR: UPDATE")
            }

            PackageUploadEvent.UploadEventType.EXCEPTION -> {
                intent = Intent("Tortavik_WombatNotification_Error")
                intent.putExtra("package_id", event.uploadId ?: "")
                intent.putExtra("status", "exception")
                // When the event has no exception, the safe call skips stackTraceToString and the
                // extra is null.
                intent.putExtra("exception", event.exception?.stackTraceToString())
                // The 500 ms post to the main looper sends the intent from the main thread even
                // when this runs on a worker. It also sends it after any Update broadcasts issued
                // just before.
                Handler(Looper.getMainLooper()).postDelayed({
                    sendExceptionBroadcast(
                        applicationContext, intent
                    )
                }, 500)
            }

            PackageUploadEvent.UploadEventType.ERROR -> {
                intent = Intent("Tortavik_WombatNotification_Error")
                intent.putExtra("package_id", event.uploadId ?: "")
                intent.putExtra("status", "error")
                intent.putExtra("error", event.error ?: "")
                Handler(Looper.getMainLooper()).postDelayed({
                    sendErrorBroadcast(
                        applicationContext, intent
                    )
                }, 500)
                // This log runs immediately, before the deferred broadcast is actually sent.
                Logger.d("BroadcastHelper", "ACME_WOMBAT_ERROR: " + event.error)
            }

            else -> {}
        }
    }

    /**
     * Called from the delayed main-looper post; sendErrorBroadcast below does the same for ERROR
     * events.
     */
    private fun sendExceptionBroadcast(applicationContext: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun sendErrorBroadcast(applicationContext: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }
}
