/*
 * Builds a JSON string describing a card, either from six fields handed in beforehand or by
 * running OCR on an image stored in the app's external pictures directory. The lateinit settings,
 * logger and exportLogs must be assigned before getCardData runs, since both paths use them. Data
 * handed in through setExtractedData is used once: building its JSON clears it, so the next call
 * falls back to OCR. Both paths pass six strings in the same order to buildCardJson and log two
 * lengths to exportLogs.
 */
package com.tortavik.lens.cpp.detectors.cards

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.tortavik.lens.cpp.detectors.models.CardDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.opencv.android.Utils
import org.opencv.core.Mat
import java.io.File
import java.util.UUID

object CardExtractionHelper {

    private const val TAG = "CardExtractionHelper"

    internal lateinit var settings: CardDetectorSettings
    internal lateinit var logger: Logger
    internal lateinit var exportLogs: LogExporter

    /**
     * Expected to hold at least six entries in the order number, name, first date, second date,
     * type, CVC; a shorter array throws when it is indexed.
     */
    private var extractedData: Array<String>? = null

    fun setExtractedData(extractedData: Array<String>?) {
        this.extractedData = extractedData
    }

    /**
     * If decoding throws, the error is logged and a blank 100x100 ARGB_8888 bitmap is returned, so
     * OCR still runs on an empty image.
     */
    private fun decodeBitmap(image: File): Bitmap {
        return try {
            BitmapFactory.decodeFile(image.absolutePath)
        } catch (e: Exception) {
            logger.d(TAG, "Error decoding file to generate a bitmap")
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    private fun buildExtractedDataJson(): String {
        // getCardData only calls this after checking for non-null, so the !! holds on that path.
        val result = extractedData!!
        val cardNumber = result[0]
        val cardName = result[1]
        val firstDate = result[2]
        val secondDate = result[3]
        val cardType = result[4]
        val cardCVC = result[5]

        val cardData = buildCardJson(cardNumber, cardName, arrayListOf(firstDate, secondDate), cardType, cardCVC)
        exportLogs.appendLog("card_number_length: ${result[0].length}")
        exportLogs.appendLog("card_date_length: ${result[1].length}")

        // Clearing here makes the handed-in data single use; the next getCardData call goes to OCR
        // unless new data is set.
        extractedData = null

        return cardData.toString()
    }

    private fun extractCardFromImage(fileName: String, context: Context): String {
        // A new native-backed contract is built per call and closed in finally, so it is released
        // even when decoding or OCR throws.
        val contract = CardDetectorContractImpl(context, exportLogs, logger, settings)

        try {
            val imageFile = getImageFile(context, fileName)
            val bitmap = decodeBitmap(imageFile)
            val mat = Mat()
            Utils.bitmapToMat(bitmap, mat)
            val ocrStart = System.currentTimeMillis()
            // The returned array is indexed 0 to 5 in the same order as extractedData.
            val result = contract.getCardText(mat)
            val cardOCRTime = System.currentTimeMillis() - ocrStart
            exportLogs.appendLog("read card OCR took $cardOCRTime milliseconds")

            val cardData = buildCardJson(result[0], result[1], arrayListOf(result[2], result[3]), result[4], result[5])
            exportLogs.appendLog("card_number_length: ${result[0].length}")
            exportLogs.appendLog("card_date_length: ${result[1].length}")

            return cardData.toString()
        } finally {
            contract.close()
        }
    }

    private fun buildCardJson(
        cardNumber: String,
        cardName: String,
        cardDates: ArrayList<String>,
        cardType: String,
        cardCVC: String
    ): JSONObject {
        val cardData = JSONObject()
        cardData.put("card_number", cardNumber)
        cardData.put("card_name", cardName)
        cardData.put("card_type", cardType)
        cardData.put("card_dates", JSONArray(cardDates))
        cardData.put("card_cvc", cardCVC)
        // A fresh random UUID is added on each call, so identical input yields different JSON.
        cardData.put("card_uuid", UUID.randomUUID().toString())

        return cardData
    }

    // Prefers data supplied through setExtractedData; otherwise runs OCR on the stored image.
    fun getCardData(fileName: String, context: Context): String {
        return if (extractedData != null) {
            buildExtractedDataJson()
        } else {
            extractCardFromImage(fileName, context)
        }
    }

    private fun getImageFile(context: Context, fileName: String): File {
        // Resolves fileName inside the app-specific external pictures directory.
        return File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
    }

}
