/*
 * Shares a list of content URIs through the system chooser by building a multi-file send intent,
 * granting read and write access to each matching app, and starting the chooser.
 */
package com.tortavik.lens.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import java.util.ArrayList

object FileSharer {
    @SuppressLint("QueryPermissionsNeeded")
    fun sendMultipleFile(activity: Activity?, arrayListUri: ArrayList<Uri>) {
        // A null activity ends the call silently, without any error or feedback.
        if (activity == null) return
        try {
            val multipleFileIntent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "*/*"
                putExtra(Intent.EXTRA_STREAM, arrayListUri)
            }
            val chooserIntent = Intent.createChooser(multipleFileIntent, "Send email…")
            val resolvedInfoActivities: MutableList<ResolveInfo> =
                activity.packageManager.queryIntentActivities(
                    chooserIntent, PackageManager.MATCH_DEFAULT_ONLY
                )
            // Grants every URI to every app that resolved for the chooser intent, so the loop
            // makes URIs times apps grant calls.
            for (uri in arrayListUri) {
                for (resolvedInfo in resolvedInfoActivities) {
                    activity.grantUriPermission(
                        resolvedInfo.activityInfo.packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            activity.startActivity(chooserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
