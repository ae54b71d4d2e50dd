/*
 * Stitches stored image files into one PDF with one image per 612 by 792 point page, each image
 * scaled by `BitmapHelper` and centered. A density multiplier from settings, clamped to 1..5, sets
 * both the target sizes for scaling and the divisor used to center the image and shrink it back
 * onto the page. The size fields are object-level state that every `stitchFiles` call rewrites.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import java.io.FileOutputStream

object PdfStitcher {
	//region Properties
	private var scaleFactor = 2.0f
	/**
	 * These defaults assume a multiplier of 2: 1024 wide and 1384 high.
	 */
	private var landscapeWidth: Float = scaleFactor * 512
	private var portraitHeight: Float = scaleFactor * 692
	//endregion

	fun getImagePaths(fileNames: ArrayList<String>, context: Context): Array<String> {
		return fileNames.map { fileName ->
			FilesHelper.getFileByName(context, fileName).absolutePath
		}.toTypedArray()
	}

	//region Generate file from bytes
	/**
	 * @param files - list of file names
	 * @return filename
	 */
	fun stitchFiles(files: java.util.ArrayList<String>?, context: Context): String {
		// For a null or empty list nothing is written and "" is returned.
		if (files.isNullOrEmpty()) {
			return ""
		}

		val pdfDocument = PdfDocument()
		var pageNumber = 0

		// `!!` throws `NullPointerException` when the setting is unset.
		var scaleIncoming = TortavikLensHelper.settings.stitchedPDFPixelDensityMultiplier!!

		if (scaleIncoming > 5.0f) {
			scaleIncoming = 5.0f
			scaleFactor = scaleIncoming
		}

		if (scaleIncoming < 1.0f) {
			scaleIncoming = 1.0f
			scaleFactor = scaleIncoming
		}

		// After the clamps above this is always true. For example, 7.0 becomes 5.0, giving
		// `landscapeWidth` 2560 and `portraitHeight` 3460.
		if (scaleIncoming >= 1.0f && scaleIncoming <= 5.0f) {
			landscapeWidth = scaleIncoming * 512
			portraitHeight = scaleIncoming * 692
			scaleFactor = scaleIncoming
		}

		// The list is walked backwards, so the last file name becomes page 1.
		files.reversed().forEach { file ->
			pageNumber += 1
			val bitmap = BitmapFactory.decodeFile(FilesHelper.getFileByName(context, file).absolutePath)

			val pageInfo = PdfDocument.PageInfo.Builder(612, 792, pageNumber).create()
			val page = pdfDocument.startPage(pageInfo)

			// Square images count as horizontal and are scaled against `landscapeWidth`.
			val horizontal = bitmap.width >= bitmap.height
			var scaledBitmap: Bitmap = if (!horizontal) {
				BitmapHelper.createScaledBitmap(bitmap, portraitHeight)
			} else {
				BitmapHelper.createScaledBitmap(bitmap, landscapeWidth)
			}

			// Pixels are divided by `scaleFactor` to get points. For example, a 1024 px wide
			// bitmap at factor 2 spans 512 points, so xOffset = (612 - 512) / 2 = 50.
			val xOffset = (612 - (scaledBitmap.width / scaleFactor)) / 2 // center the image horizontally
			val yOffset = (792 - (scaledBitmap.height / scaleFactor)) / 2 // center the image vertically

			// `drawBitmap` scales by the bitmap's density relative to the canvas, so raising it
			// draws the image smaller, in step with the offsets above.
			scaledBitmap.density = (scaledBitmap.density * scaleFactor).toInt() // scale the density by the multiplier
			page.canvas.drawBitmap(scaledBitmap, xOffset, yOffset, null)

			pdfDocument.finishPage(page)
		}

		// The name is fixed, so each call overwrites the previous `images.pdf`.
		val fileName = FilesHelper.getDirectoryPictures(context) + "/images.pdf"
		try {
			// `use` closes the stream, and `finally` closes the document even if writing throws.
			FileOutputStream(fileName).use { pdfDocument.writeTo(it) }
		} finally {
			pdfDocument.close()
		}

		return fileName
	}
	//endregion
}
