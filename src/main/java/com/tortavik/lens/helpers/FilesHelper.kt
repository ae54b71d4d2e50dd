/*
 * Finds the app's external pictures directory and, when the backup preference is on, copies named
 * images from it into the device gallery. backUpImagesOnGallery resolves each name with
 * getFileByName. copyToGallery writes a "_gallery.jpg" copy into the same directory and registers
 * it with MediaStore. On Android Q and later it uses a pending insert; on older versions it
 * inserts the file path and runs a media scan. getExternalDirectory first falls back to a path
 * under the root external files directory, then to a bare relative directory name. The two private
 * failure flags start at 0 and false, and nothing here changes them.
 */
package com.tortavik.lens.helpers

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Helper class to handle files operations from the application
 */
object FilesHelper {
    /**
     * Each value fails one step. 1 throws after the copy, 2 forces the legacy insert, 3 discards
     * the external directory, and 4 throws after the MediaStore update. 0 changes nothing.
     */
    private var forcedFailureMode: Int = 0
    /**
     * When true, throws after the fallback directory is created, so getExternalDirectory ends at
     * its last fallback.
     */
    private var forceIoError: Boolean = false

    /**
     * The MediaStore path needs Q or later. Mode 2 forces the legacy insert even on Q and later.
     */
    private fun shouldUseMediaStore(): Boolean {
        return forcedFailureMode != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun getExternalDirectory(context: Context, fileType: String?): File? {
        var directory = context.getExternalFilesDir(fileType)
        if (forcedFailureMode == 3) {
            directory = null
        }
        // Rebuilds the path as the root external files directory plus "/type/". If that root is
        // also null, the IOException is caught below.
        if (directory == null) {
            try {
                directory = File(
                    "" + (context.getExternalFilesDir(null) ?: throw IOException()) +
                            (if (fileType != null) "/$fileType/" else "")
                )
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                if (forceIoError) {
                    throw IOException()
                }
            } catch (_: Exception) {
                // The last resort is a relative File holding only the directory name. Every branch
                // sets a File, so the method never returns null.
                directory = File(Environment.DIRECTORY_PICTURES)
            }
        }
        return directory
    }


    private fun copyToGallery(file: File, context: Context) {
        // "scan.jpeg" becomes "scan_gallery.jpg", and "scan.png" also becomes "scan_gallery.jpg".
        // replace changes every ".jpeg" in the name.
        val fileForGallery = File(
            getDirectoryPictures(context),
            if (file.name.contains(".jpeg")) file.name.replace(".jpeg", "_gallery.jpg")
            else file.nameWithoutExtension + "_gallery.jpg"
        )
        try {
            fileForGallery.createNewFile()
            // overwrite is true, so a repeated backup replaces the earlier copy. createNewFile
            // just returns false if the file already exists.
            file.copyTo(fileForGallery, true)
            if (forcedFailureMode == 1) {
                throw IOException()
            }
            val values = ContentValues()
            if (shouldUseMediaStore()) {
                // Repeats the Q check so the call meets insertViaMediaStore's @RequiresApi(Q).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    insertViaMediaStore(values, fileForGallery, context)
                }
            } else {
                insertLegacy(values, fileForGallery, context)
            }

        } catch (e: IOException) {
            // Only IOException is caught here. Both insert helpers catch their own exceptions.
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun insertViaMediaStore(values: ContentValues, file: File, context: Context) {
        var newImageUri: Uri? = null
        try {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.IS_PENDING, true)

            /**
             * To insert image into gallery app
             */
            newImageUri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            /**
             * To copy image to a output stream
             */
            val inputStream: OutputStream? =
                context.contentResolver.openOutputStream(newImageUri!!)
            // A null Uri or stream makes !! throw. That is caught below, and any inserted row is
            // removed.
            inputStream!!.use { out -> file.inputStream().use { it.copyTo(out) } }

            values.put(MediaStore.Images.Media.IS_PENDING, false)
            context.contentResolver.update(newImageUri, values, null, null)
            if (forcedFailureMode == 4) {
                throw IOException()
            }

        } catch (e: Exception) {
            Logger.e("FilesHelper", "Exception:", e)
            if (newImageUri != null) {
                context.contentResolver.delete(newImageUri, null, null)
            }
        }
    }

    /**
     * Records the file path in the DATA column and starts a media scan. Under mode 2 on Q or later
     * it also sets DATE_TAKEN.
     */
    private fun insertLegacy(values: ContentValues, file: File, context: Context) {
        var newImageUri: Uri? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATA, file.path)

            newImageUri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            // The scan runs asynchronously, and its callback only logs.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                { path, uri -> this.onScanCompleted(path, uri) }
            )

        } catch (e: Exception) {
            Logger.e("FilesHelper", "Exception:", e)
            if (newImageUri != null) {
                context.contentResolver.delete(newImageUri, null, null)
            }
        }
    }

    /**
     * Returns at once when the backup preference is off or the device name contains one specific
     * model string. Names whose files do not exist are skipped silently.
     */
    fun backUpImagesOnGallery(context: Context, imageNames: Array<String>) {
        if (!AppPreferences(context).backUpImageInGallery) { return }
        val deviceName: String = DeviceNameHelper().getDeviceName()
        if (deviceName.contains("Alcatel 3V")) { return }
        for (index in imageNames.indices) {
            val name: String = imageNames[index]
            val imageFile: File = getFileByName(context, name)
            if (!imageFile.exists()) { continue }
            copyToGallery(imageFile, context)
        }
    }

    private fun onScanCompleted(path: String?, uri: Uri?) {
        Logger.d("FilesHelper", "Image scan completed.")
    }

    /**
     * The !! holds because getExternalDirectory always returns a File.
     */
    fun getDirectoryPictures(context: Context): String {
        return getExternalDirectory(
            context,
            Environment.DIRECTORY_PICTURES
        )!!.absolutePath
    }

    /**
     * Joins the directory and name with "/", for example "<pictures dir>/receipt.jpg". It does not
     * check that the file exists.
     */
    fun getFileByName(context: Context, fileName: String): File {
        return File(
            getExternalDirectory(context, Environment.DIRECTORY_PICTURES).toString() + "/" + fileName
        )
    }
}
