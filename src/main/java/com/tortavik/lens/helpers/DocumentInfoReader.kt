/*
 * Reads fields back from the DocumentInformation kept by the uploading process helper for an
 * upload id, returning fallback values when the record is missing.
 */
package com.tortavik.lens.helpers

import java.util.ArrayList

object DocumentInfoReader {

    // When set, getCategories fails on purpose (used by unit tests)
    private var unitTestMode: Boolean = false

    /**
     * Any failure, whether a missing process, missing data, missing categories or the test flag,
     * is caught and turned into null instead of a partial list.
     */
    fun getCategories(uploadId: String): ArrayList<String>? {
        val processData = TortavikLensHelper.uploadingProcessHelper.getProcessData(uploadId)
        try {
            if (unitTestMode) throw Exception("unit test")

            val documentInformation = processData!!.data!!
            val categoriesList = ArrayList<String>()

            for (i in 0 until documentInformation.categories!!.length()) {
                categoriesList.add(documentInformation.categories!!.getString(i))
            }

            return categoriesList

        } catch (e: Exception) {
            return null
        }
    }

    fun getDocumentType(uploadId: String): String {
        val processData = TortavikLensHelper.uploadingProcessHelper.getProcessData(uploadId)
        // Falls back to "receipt" when no process data or no document record exists.
        return if (processData?.data != null) processData.data!!.documentType else "receipt"
    }
}
