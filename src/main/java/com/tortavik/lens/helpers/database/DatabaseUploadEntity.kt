/*
 * Room table row for one upload: document information kept as a JSON string, and local file paths
 * joined by colons. The Factory builds a row from ProcessData and returns null when the file name
 * or data is missing. ProcessData.create reverses this by splitting the file list back apart.
 */
package com.tortavik.lens.helpers.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tortavik.lens.helpers.models.DocumentInformation

/**
 * Table that holds uploaded document data.
 */

@Entity
class DatabaseUploadEntity {

    /**
     * Primary key: when the DAO's ignored insert hits an existing id, upsert falls back to update.
     */
    @PrimaryKey var uploadId = ""
    @ColumnInfo(name = "file_name") var fileName: String? = null
    @ColumnInfo(name = "data_string") var dataString: String? = DocumentInformation.toJsonString(data)
    /**
     * List of local files separated by `:` character.
     */
    @ColumnInfo(name = "files_list") var filesList: String? = null

    /**
     * Document information object
     */
    val data: DocumentInformation
        get() = DocumentInformation.fromJson(dataString)

    /// Constructor
    constructor()

    constructor(uploadId: String, fileName: String, data: DocumentInformation, filesList: String) {
        this.uploadId = uploadId
        this.fileName = fileName
        dataString = DocumentInformation.toJsonString(data)
        this.filesList = filesList
    }

    companion object Factory {
        /**
         * Returns entity object if all fields are available or NULL in other cases
         * @param processData process data
         */
        fun create(processData: ProcessData): DatabaseUploadEntity? {
            val builder = StringBuilder()
            processData.files?.forEach {
                builder.append(it).append(":")
            }
            // Each path was followed by a colon, so the last one is trimmed: ["a","b"] gives
            // "a:b:" then "a:b". A null or empty list stays "".
            if (builder.isNotEmpty()) {
                builder.setLength(builder.length - 1)
            }
            val fileName = processData.fileName ?: return null
            val data = processData.data ?: return null
            return DatabaseUploadEntity(
                processData.uploadId,
                fileName,
                data,
                builder.toString()
            )
        }
    }
}
