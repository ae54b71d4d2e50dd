package com.tortavik.lens.helpers.database

import com.tortavik.lens.helpers.models.DocumentInformation

/**
 * Local helper model that combines DatabaseUploadEntity data.
 */

class ProcessData(val uploadId: String) {

    var files: List<String>? = null
    var isStarted = false
    var isFailed = false
    var fileName: String? = null
    var data: DocumentInformation? = null
    var progress = 0f
    var receiptId = 0

    /**
     * Method used to store data locally
     * @param data data
     * @param files files
     */
    fun setData(data: DocumentInformation, files: List<String>) {
        this.data = data
        this.files = files
    }

    companion object {
        /**
         * Creates process data from a database entity
         */
        fun create(item: DatabaseUploadEntity): ProcessData {
            val processData = ProcessData(item.uploadId)
            // A record read back from the database counts as an upload that started and failed.
            processData.isFailed = true
            processData.isStarted = true
            processData.fileName = item.fileName
            val files = item.filesList
            val list: MutableList<String> = ArrayList()
            if (files != null) {
                val sep = ":".toRegex()
                // Trailing empty pieces are dropped, so "" gives an empty list and "a:b" gives [a,
                // b]. A path holding ':' comes back as several entries.
                val fileArray = files.split(regex = sep, limit = 0).dropLastWhile { it.isEmpty() }
                list.addAll(fileArray)
            }
            processData.setData(item.data, list)
            return processData
        }
    }
}
