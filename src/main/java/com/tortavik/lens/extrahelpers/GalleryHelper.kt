package com.tortavik.lens.extrahelpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import app.resource.ids.AppStrings
import com.tortavik.lens.helpers.BitmapHelper
import com.tortavik.lens.helpers.Logger
import java.io.File

/**
 * A Helper class to get images from the gallery
 */
internal object GalleryHelper {

    /**
     * Get last bitmap taken by the user
     * @param context: Context of the application
     * @return: Last captured Bitmap by the user
     */
    fun getLastImageTakenByUser(context: Context): Bitmap? {
        try {
            // Below Android Q nothing is queried and the method returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.ORIENTATION
                )

                // Sorting by DATE_TAKEN descending makes the first row the most recent image.
                val cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
                )

                if (cursor != null) cursor.use {
                if (cursor.moveToFirst()) {
                    // Column 1 is DATA and column 5 is ORIENTATION in the projection above
                    val fileLocation: String = cursor.getString(1)
                    val imageOrientation: String = cursor.getString(5)
                    Logger.d(
                        "GalleryHelper",
                        "imageOrientation: " + imageOrientation
                    )
                    val file = File(fileLocation)
                    // A row whose file no longer exists yields null rather than trying older rows.
                    if (file.exists()) {
                        cursor.close()
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        // ORIENTATION is parsed as degrees; a null or non-numeric value throws and
                        // ends in the catch below.
                        return BitmapHelper.rotateBitmap(
                            BitmapHelper.createScaledBitmap(bitmap, 100F),
                            imageOrientation.toFloat()
                        )
                    }
                }
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged, and the caller gets null.
            Logger.d(
                "GalleryHelper",
                e.message ?: ""
            )
        }
        return null
    }

    /**
     * Get the path of the image
     * @param activity: Activity used to query the content resolver
     * @param uri: Uri of the image
     * @return: Path of the image
     */
    @Suppress("DEPRECATION")
    fun getPath(activity: Activity, uri: Uri?): String? {
        if (uri == null) return null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity.contentResolver.query(uri, projection, null, null, null)
        // When the resolver returns no cursor, the raw path of the Uri is used instead.
        return if (cursor != null) {
            try {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
            } finally {
                cursor.close()
            }
        } else uri.path
    }

    /**
     * Open a Gallery to load the image that the user selected
     */
    fun requestGallery(fragment: Fragment, pickImageActionID: Int) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The chosen image comes back to the fragment with pickImageActionID as the request code.
        fragment.startActivityForResult(
            Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                fragment.requireContext().getString(AppStrings.tortavik_lens_gallery_helper_title)
            ), pickImageActionID
        )
    }
}
