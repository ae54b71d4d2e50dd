/*
 * Prepares an upload package by stamping document metadata into each source image's EXIF, writing
 * a numbered JSON descriptor and copying the image beside it under a numbered name.
 * createJsonFiles drives the loop and calls writeExifMetadata before measuring the file, so the
 * recorded byte count includes the new tags. Before DocumentJsonBuilder turns the shared
 * DocumentInformation object into JSON, it is updated for each file with its session id and size.
 * Any failure empties the returned name list and is reported to analytics.
 */
package com.tortavik.lens.helpers

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import com.tortavik.lens.helpers.models.DocumentInformation
import org.json.JSONObject
import java.io.File
import java.io.FileWriter

object JsonFilesHelper {
    /**
     * When true, createJsonFiles throws on purpose and returns an empty list, exercising the error
     * path.
     */
    private var unitTestMode = false
    /**
     * Keeps any existing maker note and user comment inside the new JSON under original_ keys,
     * then writes the same JSON text to both tags; saveAttributes rewrites the file in place, so
     * its size changes.
     */
    private fun writeExifMetadata(
        file: File,
        information: DocumentInformation
    ) {
        val exif = ExifInterface(file.absolutePath)
        val oldMakerNote = exif.getAttribute(ExifInterface.TAG_MAKER_NOTE)
        val oldUserComment = exif.getAttribute(ExifInterface.TAG_USER_COMMENT)
        val jsonObject = JSONObject()
        if (oldMakerNote != null) {
            jsonObject.put("original_maker_note", oldMakerNote)
        }
        if (oldUserComment != null) {
            jsonObject.put("original_user_comment", oldUserComment)
        }
        jsonObject.put("package_id", information.packageId)
        jsonObject.put("uuid", information.uuid)
        jsonObject.put("device_oem_id", information.deviceId)
        jsonObject.put("device_host", information.deviceHost)
        jsonObject.put("device_platform", information.devicePlatform)
        jsonObject.put("device_model", information.deviceInformation)
        jsonObject.put("app_ver", information.appVer)
        jsonObject.put("system_ver", information.systemVersion)
        jsonObject.put("carrier_name", information.carrierName)
        jsonObject.put("country", information.country)
        jsonObject.put("created", information.created)
        jsonObject.put("document_type", information.documentType)
        jsonObject.put("gps_latitude", information.gpsLatitude)
        jsonObject.put("gps_longitude", information.gpsLongitude)
        jsonObject.put("gps_signal_quality", information.gpsSignalQuality)
        jsonObject.put("gps_accuracy", information.gpsAccuracy)
        jsonObject.put("image_bytes", information.imageBytes)
        jsonObject.put("image_compression", information.imageCompression)
        jsonObject.put("orientation_direction", information.orientationDirection)
        jsonObject.put("source", information.source)
        jsonObject.put("timezone", information.timezone)
        jsonObject.put("timezone_offset", information.timezoneOffset)
        jsonObject.put("torch_mode", information.torchMode)
        jsonObject.put("auto_cropped", information.autoCropped)
        jsonObject.put("blur_detected", information.blurDetected)
        jsonObject.put("document_detected", information.documentDetected)
        jsonObject.put("rotation_detected", information.rotationDetected)
        jsonObject.put("device_angle", information.deviceAngle)
        val newMetadata = jsonObject.toString()
        exif.setAttribute(ExifInterface.TAG_MAKER_NOTE, newMetadata)
        exif.setAttribute(ExifInterface.TAG_USER_COMMENT, newMetadata)
        exif.saveAttributes()
    }

    fun createJsonFiles(
        context: Context,
        files: List<String>,
        uploadId: String,
        documentInformation: DocumentInformation
    ): List<String> {
        val result: MutableList<String> = mutableListOf<String>()
        try {
            if (unitTestMode) {
                throw Exception("Unit test")
            }
            for (i in files.indices) {
                val filePath = files[i]
                val sourceFile = FilesHelper.getFileByName(context, filePath)
                writeExifMetadata(sourceFile, documentInformation)
                // Counts down from the last index: with uploadId "abc" and three files, indices 0,
                // 1 and 2 give "abc-2-3", "abc-1-3" and "abc-0-3".
                val sessionId = "$uploadId-${files.size - i - 1}-${files.size}"
                Logger.d(
                    "JsonFilesHelper",
                    "UploadID: $uploadId Session:$sessionId File: $filePath"
                )
                // These fields are overwritten on the caller's object on every pass, so after the
                // loop it holds the last file's session id and size.
                documentInformation.sessionId = sessionId
                documentInformation.imageBytes = sourceFile.length().toInt()
                val jsonString = DocumentJsonBuilder.getJsonObject(documentInformation, i).toString()
                // Removes the backslash from each escaped slash in the JSON text. For example, an
                // escaped slash "\/" becomes "/".
                val newJsonToPath = Regex("""(?<!\\)((?:\\\\)*)\\/""").replace(jsonString, "$1/")
                // Names depend only on the index, so a later call reuses server0.json, image0.jpg
                // and so on in the same pictures directory. createNewFile then does nothing, and
                // FileWriter truncates the existing file.
                val fileName = "server$i.json"
                val jsonFilePath = "${FilesHelper.getDirectoryPictures(context)}/$fileName"
                val jsonDataFile = File(jsonFilePath)
                jsonDataFile.createNewFile()
                val writer = FileWriter(jsonDataFile)
                writer.write(newJsonToPath)
                writer.close()
                val imageName = "image$i.jpg"
                val newImageFile =
                    File("${FilesHelper.getDirectoryPictures(context)}", imageName)

                newImageFile.createNewFile()
                // Passing true lets the copy replace an image left by an earlier run.
                sourceFile.copyTo(newImageFile, true)
                // Bare names, not paths, are returned, two per file in order: two files give
                // server0.json, image0.jpg, server1.json, image1.jpg.
                result.add(fileName)
                result.add(imageName)
            }
        } catch (e: Exception) {
            Logger.e(
                "JsonFilesHelper",
                "JsonFilesHelper: $e"
            )
            AnalyticsHelper2.sendAnalytics(
                context, AnalyticsData2(
                    "", "JsonFilesHelper",
                    e.message ?: "", "", "", uploadId
                )
            ) { }
            // Files written before the failure stay on disk; only the list is emptied, so callers
            // get an empty list on any error.
            result.clear()
        }
        return result
    }
}
