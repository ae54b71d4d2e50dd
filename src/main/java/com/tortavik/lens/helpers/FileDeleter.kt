package com.tortavik.lens.helpers

import android.content.Context
import java.io.File

/**
 * Deletes an upload package once it is no longer needed: the zip in the app's external files
 * folder and the images in the pictures folder, by name.
 */
object FileDeleter {
    fun deleteZipFile(zipName: String, context: Context) {
        delete(File(context.getExternalFilesDir(null), zipName))
    }

    fun deleteFiles(fileNames: Array<String>, context: Context) {
        fileNames.forEach { delete(FilesHelper.getFileByName(context, it)) }
    }

    private fun delete(file: File) {
        if (file.isFile && !file.delete()) {
            Logger.d("FileDeleter", "File ${file.name} was not deleted")
        }
    }
}
