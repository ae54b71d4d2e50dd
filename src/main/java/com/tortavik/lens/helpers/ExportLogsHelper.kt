/*
 * Keeps a local diagnostic log and gathers it, along with logcat output and captured media, for
 * sharing or upload. startNewLogSession clears logcat and deletes the files managed here, then
 * writes a header of app, device and settings data through appendLog. appendLog adds timestamped
 * lines to logs.txt only while the save-logs setting is on. For export, debug and console copies
 * are written into the pictures directory, and media files are found by the fixed names declared
 * here. shareDeveloperMultipleLogs passes the files to a share intent as content URIs, while
 * uploadLogs chains the per-file upload methods, each gated by a flag in the stored upload-regions
 * JSON.
 */
package com.tortavik.lens.helpers

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import org.json.JSONObject

/**
 * Holds no state apart from testEnabled. Every path is resolved again through
 * FilesHelper.getFileByName on each call, so nothing is cached between calls.
 */
object ExportLogsHelper {

    const val TAG = "LogHelper"

    /**
     * Fixed names for the captured video and the three image stages. The share and upload methods
     * only find media saved under exactly these names.
     */
    const val VIDEO_NAME = "tortavik_logs_video.avi"
    const val IMAGE_ORIGINAL_NAME = "tortavik_logs_original.jpeg"
    const val IMAGE_STITCHED_NAME = "tortavik_logs_stitched.jpeg"
    const val IMAGE_CROPPED_NAME = "tortavik_logs_cropped.jpeg"

    /**
     * When true, the methods that check this flag throw an IOException after doing their work, so
     * their catch branches run; the exception is caught and printed as usual.
     */
    var testEnabled = false

    /**
     * Starts logcat -c, which clears the device log buffer, and returns without waiting for the
     * process to finish.
     */
    private fun clearLogcat() {
        try {
            ProcessBuilder()
                .command("logcat", "-c")
                .redirectErrorStream(true)
                .start()

            if (testEnabled) throw IOException()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Short form that takes its context from TortavikLensHelper.getContext().
     */
    @JvmStatic
    fun appendLog(text: String) {
        appendLog(text, TortavikLensHelper.getContext())
    }

    /**
     * Does nothing when saving logs is off or the context is null. Each call opens logs.txt in
     * append mode and writes a newline, the timestamp, a space and the text, then a line break,
     * and closes the writer. A null text is written as the word null.
     */
    @JvmStatic
    fun appendLog(text: String?, context: Context?) {
        if (!TortavikLensHelper.settings.saveLogsIsOn) return
        if (context == null) return
        try {
            val logs = FilesHelper.getFileByName(context, "logs.txt")
            if (logs.exists()) {
                // Start over once the file grows beyond half a megabyte
                if (logs.length().toDouble() / 1048576 > 0.5 && logs.delete()) {
                    logs.createNewFile()
                }
            } else {
                logs.createNewFile()
            }
            val writer = BufferedWriter(FileWriter(logs, true))
            writer.append("\n" + DateUtils.getTodayServerFormat() + " " + text)
            writer.newLine()
            writer.close()
            if (testEnabled) throw IOException()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the files named as the debug and console copies at the location getFileByName
     * resolves. A failed delete is only logged and never stops the other deletions.
     */
    private fun deleteDebugFiles(context: Context) {
        val fileHelper = FilesHelper
        val fileDebug = fileHelper.getFileByName(context, "tortavik_logs_debug.txt")
        if (fileDebug.exists() && !fileDebug.delete()) logFileNotDeleted("tortavik_logs_debug.txt")

        val fileConsole = fileHelper.getFileByName(context, "tortavik_logs_console.txt")
        if (fileConsole.exists() && !fileConsole.delete()) logFileNotDeleted("tortavik_logs_console.txt")
    }

    /**
     * Removes every file this helper manages, so a new session starts from empty files. Each
     * delete is tried only when the file exists; failures are logged and the method carries on.
     */
    private fun deleteLogFiles(context: Context) {
        // Main logs file
        val fileHelper = FilesHelper
        val logs = fileHelper.getFileByName(context, "logs.txt")
        if (logs.exists() && !logs.delete()) logFileNotDeleted("logs.txt")

        // Logcat File in the directory
        val logcat = fileHelper.getFileByName(context, "logcat.txt")
        if (logcat.exists() && !logcat.delete()) logFileNotDeleted("logcat.txt")

        // Debug and console copy files
        deleteDebugFiles(context)

        // Image original
        val imageOriginal = fileHelper.getFileByName(context, IMAGE_ORIGINAL_NAME)
        if (imageOriginal.exists() && !imageOriginal.delete()) logFileNotDeleted(IMAGE_ORIGINAL_NAME)

        // Video
        val video = fileHelper.getFileByName(context, VIDEO_NAME)
        if (video.exists() && !video.delete()) logFileNotDeleted(VIDEO_NAME)

        // Image cropped
        val imageCropped = fileHelper.getFileByName(context, IMAGE_CROPPED_NAME)
        if (imageCropped.exists() && !imageCropped.delete()) logFileNotDeleted(IMAGE_CROPPED_NAME)

        // Image stitched
        val imageStitched = fileHelper.getFileByName(context, IMAGE_STITCHED_NAME)
        if (imageStitched.exists() && !imageStitched.delete()) logFileNotDeleted(IMAGE_STITCHED_NAME)
    }

    /**
     * Dumps logcat into logcat.txt, then copies it over any earlier tortavik_logs_console.txt in
     * the pictures directory and returns that copy.
     */
    private fun getConsoleLogFile(context: Context): File {
        return try {
            val toFile = FilesHelper.getDirectoryPictures(context)
            val fromFile = createLogcatFile(context)
            val newFile = File(toFile, "tortavik_logs_console.txt")
            newFile.createNewFile()
            fromFile.copyTo(newFile, overwrite = true)
            newFile
        }
        catch (e: Exception) {
            // Any failure, including one from resolving the pictures directory, yields an empty
            // temp file, so upload still gets a file to send.
            File.createTempFile("tortavik_logs_console.txt", "")
        }
    }

    /**
     * logcat.txt is created first, so the returned file exists even when the dump fails and only
     * the stack trace is printed.
     */
    private fun createLogcatFile(context: Context): File {
        val fileHelper = FilesHelper
        val logcat = fileHelper.getFileByName(context, "logcat.txt")
        if (!logcat.exists()) {
            logcat.createNewFile()
        }

        try {
            // The dump flag makes logcat write the current buffer and exit. Waiting for it means
            // the returned file is complete when the caller reads it.
            Runtime.getRuntime().exec("logcat -d -f " + logcat.absolutePath).waitFor()
            if (testEnabled) throw IOException()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag rather than dropping it, so code higher up on this
            // thread can still see the interruption.
            Thread.currentThread().interrupt()
        }

        return logcat
    }

    /**
     * Copies logs.txt to tortavik_logs_debug.txt in the pictures directory, overwriting any
     * earlier copy, so an upload works on a snapshot while appendLog keeps writing. If logs.txt is
     * missing, copyTo throws and the empty temp-file fallback is returned.
     */
    fun getCopyFileLogs(context: Context): File {
        return try {
            val toFile = FilesHelper.getDirectoryPictures(context)
            val fromFile = getFileLogs(context)
            val newFile = File(toFile, "tortavik_logs_debug.txt")
            newFile.createNewFile()
            fromFile.copyTo(newFile, overwrite = true)
            newFile
        }
        catch (e: Exception) {
            File.createTempFile("tortavik_logs_debug.txt", "")
        }
    }

    /**
     * Reads the whole of logs.txt as UTF-8. Any exception, such as a missing file, is logged and
     * turns into an empty string, so callers never see an error.
     */
    fun getStringLogs(context: Context): String {
        return try {
            val logs = getFileLogs(context)
            if (testEnabled) throw IOException()

            FileInputStream(logs).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            Logger.d(TAG, e.stackTraceToString())
            ""
        }
    }

    /**
     * A fresh logcat dump is taken first, so the shared logcat file reflects the buffer at the
     * moment of sharing.
     */
    fun shareDeveloperMultipleLogs(activity: Activity?, context: Context) {
        val fileHelper = FilesHelper
        val logs = fileHelper.getFileByName(context, "logs.txt")
        val originalImage = fileHelper.getFileByName(context, IMAGE_ORIGINAL_NAME)
        val video = fileHelper.getFileByName(context, VIDEO_NAME)
        val logcat = createLogcatFile(context)
        val stitchedImage = fileHelper.getFileByName(context, IMAGE_STITCHED_NAME)
        val croppedImage = fileHelper.getFileByName(context, IMAGE_CROPPED_NAME)

        // Each URI needs a FileProvider registered under the package name plus .provider whose
        // paths cover these files; otherwise getUriForFile throws IllegalArgumentException.
        val uriLogs = FileProvider.getUriForFile(context, context.packageName + ".provider", logs)
        val uriOriginalImage = FileProvider.getUriForFile(context, context.packageName + ".provider", originalImage)
        val uriVideo = FileProvider.getUriForFile(context, context.packageName + ".provider", video)
        val uriLogcat = FileProvider.getUriForFile(context, context.packageName + ".provider", logcat)
        val uriStitchedImage = FileProvider.getUriForFile(context, context.packageName + ".provider", stitchedImage)
        val uriCroppedImage = FileProvider.getUriForFile(context, context.packageName + ".provider", croppedImage)

        // logs.txt and logcat.txt are always listed, and logcat.txt exists by now because
        // createLogcatFile creates it. The media files are added only when present.
        val listUris = arrayListOf(uriLogs, uriLogcat)

        if (originalImage.exists()) listUris.add(uriOriginalImage)
        if (video.exists()) listUris.add(uriVideo)
        if (stitchedImage.exists()) listUris.add(uriStitchedImage)
        if (croppedImage.exists()) listUris.add(uriCroppedImage)

        FileSharer.sendMultipleFile(activity, listUris)
    }

    /**
     * The order matters. Logcat and the old files are cleared before anything is written, so the
     * header entries below become the first lines of the new logs.txt. If saving logs is off,
     * every appendLog call here does nothing.
     */
    fun startNewLogSession(context: Context, tortavikLensSettings: TortavikLensSettings) {
        clearLogcat()
        deleteLogFiles(context)
        appendLog("Lens version: ${TortavikLensHelper.getVersionName()} ${TortavikLensHelper.getVersionCode()}", context)
        appendLog("Android OS version: ${Build.VERSION.SDK_INT}", context)
        // Only the static fields describe the device (a test host's Build also carries instance
        // fields); for them the object passed to get() is ignored by reflection.
        val textDevicesData = Build::class.java.fields.filter { java.lang.reflect.Modifier.isStatic(it.modifiers) }.joinToString(separator = "\n") { field ->
            val name = field.name
            val data = field.get(name)
            "Build.$name = $data"
        }
        appendLog(textDevicesData, context)
        appendLog("Username: ${ApiConfig.username}", context)
        appendLog("Client id: ${ApiConfig.clientId}", context)
        appendLog("Android id: ${getAndroidId(context)}", context)
        // Uses the single-argument appendLog, which takes its context from TortavikLensHelper.
        appendLog("Network: ${NetworkUtils2.getNetwork(context)}")
        appendLog("Url: ${ApiConfig.getUrl(TortavikLensHelper.settings)}", context)
        // Settings are pretty-printed with an indent of 2, so the JSON spans several readable
        // lines in the log.
        appendLog("TortavikLensSettings: \n${tortavikLensSettings.toJSONObject().toString(2)}", context)
    }

    private fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun logFileNotDeleted(fileName: String) {
        Logger.d(TAG, "File $fileName was not deleted")
    }

    /**
     * Resolves logs.txt without creating it, so callers must cope with a file that does not exist
     * yet.
     */
    fun getFileLogs(context: Context): File {
        return FilesHelper.getFileByName(context, "logs.txt")
    }

    fun getImageCroppedFile(context: Context): File {
        return FilesHelper.getFileByName(context, IMAGE_CROPPED_NAME)
    }

    fun getImageFile(context: Context): File {
        return FilesHelper.getFileByName(context, IMAGE_ORIGINAL_NAME)
    }

    fun getImageStitchedFile(context: Context): File {
        return FilesHelper.getFileByName(context, IMAGE_STITCHED_NAME)
    }

    fun getVideoFile(context: Context): File {
        return FilesHelper.getFileByName(context, VIDEO_NAME)
    }

    /**
     * Runs the uploads one after another, each starting from the previous step's callback. The
     * boolean results are ignored, so the chain always ends in callback(true) once the last step
     * calls back. Example: LONG_RECEIPT sends debug, console, video and stitched image;
     * CREDIT_CARD sends only debug and console; any other type sends debug, console, original and
     * cropped image.
     */
    fun uploadLogs(context: Context, uploadId:String, documentType: String, callback: (success: Boolean) -> Unit) {
        uploadLogDebug(context, uploadId) {
            uploadLogConsole(context, uploadId) {
                if (documentType == DocumentType.LONG_RECEIPT.value) {
                    uploadLogVideo(context, uploadId) {
                        uploadImageStitched(context, uploadId) {
                            callback(true)
                        }
                    }
                } else if (documentType == DocumentType.CREDIT_CARD.value) {
                    callback(true)
                } else {
                    uploadImageOriginal(context, uploadId) {
                        uploadImageCropped(context, uploadId) {
                            callback(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads the cropped image only when the stored upload-regions JSON has
     * is_log_image_cropped_on set to 1. A stored string that is not valid JSON, or a flag that is
     * not numeric, makes JSONObject throw, and that exception reaches the caller.
     */
    fun uploadImageCropped(context: Context, uploadId: String, callback: (success: Boolean) -> Unit) {
        val s3Uploader = S3Uploader(context, null)
        val appPreferences = AppPreferences(context)
        val permissions = appPreferences.uploadRegionsJson

        // Without stored upload regions the step reports false at once without uploading, and the
        // uploadLogs chain moves straight to the next step.
        if (permissions != null) {
            val permissionsObject = JSONObject(permissions)
            if (permissionsObject.has("is_log_image_cropped_on") &&
                permissionsObject.getInt("is_log_image_cropped_on") == 1
            ) {
                val fileImageCropped = getImageCroppedFile(context)
                // The result arrives through UploadCallback: an error maps to false and success to
                // true. The cropped image file is left in place either way.
                s3Uploader.uploadLogFile(fileImageCropped, uploadId, ApiConfig.clientId, ApiConfig.username, object : UploadCallback {
                    override fun onErrorUploading(error: String) {
                        Logger.d(TAG, "uploadImageCropped onErrorUploading $error")
                        callback(false)
                    }

                    override fun onSuccessUploaded(file: File, pathPrefix: String) {
                        Logger.d(TAG, "uploadImageCropped onSuccessUploaded")
                        callback(true)
                    }
                })

            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Same gate as the cropped upload, keyed on is_log_image_original_on. The file is read by
     * IMAGE_ORIGINAL_NAME and is not deleted afterwards.
     */
    fun uploadImageOriginal(context: Context, uploadId: String, callback: (success: Boolean) -> Unit) {
        val s3Uploader = S3Uploader(context, null)
        val appPreferences = AppPreferences(context)
        val permissions = appPreferences.uploadRegionsJson
        if (permissions != null) {
            val permissionsObject = JSONObject(permissions)
            if (permissionsObject.has("is_log_image_original_on") &&
                permissionsObject.getInt("is_log_image_original_on") == 1
            ) {
                val fileImage = getImageFile(context)
                s3Uploader.uploadLogFile(fileImage, uploadId, ApiConfig.clientId, ApiConfig.username, object : UploadCallback {
                    override fun onErrorUploading(error: String) {
                        Logger.d(TAG, "uploadImageOriginal onErrorUploading $error")
                        callback(false)
                    }

                    override fun onSuccessUploaded(file: File, pathPrefix: String) {
                        Logger.d(TAG, "uploadImageOriginal onSuccessUploaded")
                        callback(true)
                    }
                })
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Same gate, keyed on is_log_image_stitched_on. It uploads the file saved under
     * IMAGE_STITCHED_NAME and leaves it in place.
     */
    fun uploadImageStitched(context: Context, uploadId: String, callback: (success: Boolean) -> Unit) {
        val s3Uploader = S3Uploader(context, null)
        val appPreferences = AppPreferences(context)
        val permissions = appPreferences.uploadRegionsJson

        if (permissions != null) {
            val permissionsObject = JSONObject(permissions)
            if (permissionsObject.has("is_log_image_stitched_on") &&
                permissionsObject.getInt("is_log_image_stitched_on") == 1
            ) {
                val fileImageStitched = getImageStitchedFile(context)
                s3Uploader.uploadLogFile(fileImageStitched, uploadId, ApiConfig.clientId, ApiConfig.username, object : UploadCallback {
                    override fun onErrorUploading(error: String) {
                        Logger.d(TAG, "uploadImageStitched onErrorUploading $error")
                        callback(false)
                    }

                    override fun onSuccessUploaded(file: File, pathPrefix: String) {
                        Logger.d(TAG, "uploadImageStitched onSuccessUploaded")
                        callback(true)
                    }
                })
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Gated by is_log_console_on. Each run makes a new logcat dump and console copy before
     * uploading.
     */
    fun uploadLogConsole(context: Context, uploadId: String, callback: (success: Boolean) -> Unit) {
        val s3Uploader = S3Uploader(context, null)
        val appPreferences = AppPreferences(context)
        val permissions = appPreferences.uploadRegionsJson

        if (permissions != null) {
            val permissionsObject = JSONObject(permissions)
            if (permissionsObject.has("is_log_console_on") &&
                permissionsObject.getInt("is_log_console_on") == 1
            ) {
                s3Uploader.uploadLogFile(getConsoleLogFile(context), uploadId, ApiConfig.clientId, ApiConfig.username, object : UploadCallback {
                    override fun onErrorUploading(error: String) {
                        Logger.d(TAG, "uploadLogConsole onErrorUploading $error")
                        // getConsoleLogFile is called again here, so it makes a fresh dump and
                        // copy, and that file is the one deleted.
                        val textDebugFile = getConsoleLogFile(context)
                        if (!textDebugFile.delete()) logFileNotDeleted("tortavik_logs_debug.txt")
                        callback(false)
                    }

                    override fun onSuccessUploaded(file: File, pathPrefix: String) {
                        Logger.d(TAG, "uploadLogConsole onSuccessUploaded")
                        // On success the uploaded console copy is removed, so the pictures
                        // directory does not keep it.
                        if (!file.delete()) logFileNotDeleted(file.name)
                        callback(true)
                    }
                })
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Gated by is_log_debug_on. It uploads a snapshot copy of logs.txt made by getCopyFileLogs;
     * the original logs.txt is never deleted here.
     */
    fun uploadLogDebug(context: Context, uploadId: String, callback: (success: Boolean) -> Unit) {
        val s3Uploader = S3Uploader(context, null)
        val appPreferences = AppPreferences(context)
        val permissions = appPreferences.uploadRegionsJson

        if (permissions != null) {
            val permissionsObject = JSONObject(permissions)
            if (permissionsObject.has("is_log_debug_on") &&
                permissionsObject.getInt("is_log_debug_on") == 1
            ) {
                s3Uploader.uploadLogFile(getCopyFileLogs(context), uploadId, ApiConfig.clientId, ApiConfig.username, object : UploadCallback {
                    override fun onErrorUploading(error: String) {
                        Logger.d(TAG, "uploadLogDebug onErrorUploading $error")
                        // getCopyFileLogs makes a new copy here, and that copy is deleted. It
                        // resolves to the same path as the uploaded file unless the temp-file
                        // fallback was used.
                        val textDebugFile = getCopyFileLogs(context)
                        if (!textDebugFile.delete()) logFileNotDeleted("tortavik_logs_debug.txt")
                        callback(false)
                    }

                    override fun onSuccessUploaded(file: File, pathPrefix: String) {
                        Logger.d(TAG, "uploadLogDebug onSuccessUploaded")
                        // The copy is deleted once it is uploaded, while logs.txt keeps collecting
                        // entries.
                        if (!file.delete()) logFileNotDeleted(file.name)
                        callback(true)
                    }
                })
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Gated by is_log_video_on. It uploads the file saved under VIDEO_NAME and leaves it on disk,
     * so deleteLogFiles clears it at the next session.
     */
    fun uploadLogVideo(context: Context, uploadId: String, callback: (success: Boolean) -> Unit) {
        val s3Uploader = S3Uploader(context, null)
        val appPreferences = AppPreferences(context)
        val permissions = appPreferences.uploadRegionsJson

        if (permissions != null) {
            val permissionsObject = JSONObject(permissions)
            if (permissionsObject.has("is_log_video_on") &&
                permissionsObject.getInt("is_log_video_on") == 1
            ) {
                val fileVideo = getVideoFile(context)
                s3Uploader.uploadLogFile(fileVideo, uploadId, ApiConfig.clientId, ApiConfig.username, object : UploadCallback {
                    override fun onErrorUploading(error: String) {
                        Logger.d(TAG, "uploadLogVideo onErrorUploading $error")
                        callback(false)
                    }

                    override fun onSuccessUploaded(file: File, pathPrefix: String) {
                        Logger.d(TAG, "uploadLogVideo onSuccessUploaded")
                        callback(true)
                    }
                })
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }
}
