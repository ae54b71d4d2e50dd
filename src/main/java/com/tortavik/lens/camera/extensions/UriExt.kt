/*
 * A Uri counts as an image only when the ContentResolver gives it a MIME type starting with
 * "image/"; a null type gives false.
 */
package com.tortavik.lens.camera.extensions

import android.content.Context
import android.net.Uri

fun Uri.isImage(context: Context): Boolean = context.contentResolver.getType(this)?.startsWith(prefix = "image/") == true
