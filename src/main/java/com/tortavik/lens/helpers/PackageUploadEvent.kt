/*
 * Carries one upload's state change as a Serializable object that UploadingProcessHelper posts
 * through EventBus. Each constructor picks eventType from the kind of arguments it receives, and
 * the make and update methods switch the type on an existing instance and return it for chaining.
 * Fields such as files, filePath, receiptId and error are filled only for the event kinds that
 * need them. The companion constants are plain string keys that nothing in this class reads.
 */
package com.tortavik.lens.helpers

import android.content.Context
import java.io.Serializable

class PackageUploadEvent : Serializable {
  companion object {
    // Events
    const val UPLOAD_ID = "upload_id"
    const val IN_PROGRESS = "inprogress"
    const val PACKAGE_ID = "package_id"
    const val CLEAR = "clear_package"
    const val START = "start"
    const val DONE = "done"
    const val PROGRESS = "progress"
    const val SESSION_SCAN_COUNT = "session_scan_count"
    const val QUEUE_COUNT = "queue_count"
    const val TYPE = "type"
    const val CLOSE = "close"
    const val MSG = "msg"
    const val ERROR = "error"
    const val EXCEPTION = "exception"
    const val DICTATION = "dictation"
    const val DEVICE_ID = "device_id"
    const val FRAMEWORK_BUILD = "framework-build"
    const val FRAMEWORK_VERSION = "framework-version"
    const val STATUS = "status"
    const val DATA = "data"
    const val RECEIPT_ID = "receipt_id"
    const val IMAGE_ORIGINAL_PATH = "img_original_path"
    const val IMAGE_THUMBNAIL_PATH = "img_thumbnail_path"
    const val IMAGE_STITCHED_PDF_PATH = "img_stitched_pdf_path"
    const val IMAGE_ORIGINAL_PATHS = "img_original_paths"
    const val IMAGE_BASE_64 = "img_original_data"
    const val IMAGE_THUMBNAIL_BASE_64 = "img_thumbnail_data"
    const val FAIL = "failed"
    const val DOCUMENT_TYPE = "document_type"
  }

  var isPDF = false
  var progress = 0f
  /**
   * Starts as "receipt", the same string as DocumentType.RECEIPT.value, until a caller overrides
   * it.
   */
  var documentType: String? = "receipt"
  var uploadId: String? = null

  var eventType: UploadEventType? = null
  var exception: Exception? = null
  var receiptId = 0
  var response: String? = null
  var error: String? = null
  var files: java.util.ArrayList<String>? = null
  var filePath: String? = null
  private var isRemove = false

  fun setArrayListFiles(files: java.util.ArrayList<String>) {
    this.files = files
  }

  /**
   * Stores the given path in filePath, and no image data is read or encoded here.
   */
  fun setBase64Image(filePath: String) {
    this.filePath = filePath
  }

  constructor()
  /**
   * Marks the event NEW, after which callers set files, path and type or call a make method to
   * retype it.
   */
  constructor(uploadId: String) {
    this.eventType = UploadEventType.NEW
    this.uploadId = uploadId
  }
  constructor(uploadId: String, eventType: UploadEventType, error: String) {
    this.eventType = eventType
    this.uploadId = uploadId
    this.error = error
  }

  constructor(exception: Exception, uploadId: String) {
    this.uploadId = uploadId
    eventType = UploadEventType.EXCEPTION
    this.exception = exception
  }

  /**
   * Kotlin picks between this overload and the next by argument type, so a Boolean second argument
   * means REMOVED and an Int means FINISHED.
   */
  constructor(uploadId: String, isRemove: Boolean) {
    this.eventType = UploadEventType.REMOVED
    this.uploadId = uploadId
    this.isRemove = isRemove
  }
  constructor(uploadId: String, receiptId: Int) {
    this.eventType = UploadEventType.FINISHED
    this.uploadId = uploadId
    this.receiptId = receiptId
  }

  constructor(uploadId: String, receiptId: Int, response: String) {
    this.eventType = UploadEventType.SUCCESS
    this.uploadId = uploadId
    this.receiptId = receiptId
    this.response = response
  }

  /**
   * Returns the path of the last entry in files. It returns an empty string
   * when files is null and throws on an empty list.
   */
  fun getLastFilePath(context: Context): String {
    return if (files == null) {
      ""
    } else FilesHelper.getFileByName(
      context,
      files!!.last()
    ).absolutePath
  }

  /**
   * UploadingProcessHelper posts NEW, UPDATE, PROGRESS, ERROR, FINISHED and REMOVED. SUCCESS,
   * EXCEPTION and UPDATE_ALL come from this class's own constructors and makeUpdateAll.
   */
  enum class UploadEventType {
    NEW, UPDATE, REMOVED, FINISHED, UPDATE_ALL,
    PROGRESS, SUCCESS, ERROR, EXCEPTION
  }

  /**
   * This method and the three below it change the receiver itself and return it, not a copy.
   */
  fun updateProgress(progress: Float): PackageUploadEvent {
    this.progress = progress
    eventType = UploadEventType.PROGRESS
    return this
  }

  fun makeRetry(): PackageUploadEvent {
    eventType = UploadEventType.NEW
    return this
  }

  fun makeUpdate(): PackageUploadEvent {
    eventType = UploadEventType.UPDATE
    return this
  }

  fun makeUpdateAll(): PackageUploadEvent {
    eventType = UploadEventType.UPDATE_ALL
    return this
  }
}
