/*
 * Tracks each upload by id in an in-memory map of ProcessData and mirrors request data into a Room
 * table, so stored uploads reappear after a restart. Every change is announced as a
 * PackageUploadEvent on the default EventBus. The expected order is notifyStartUpload,
 * uploadStarted, assignRequestData, progress updates, then assignResponseId and markDone, with
 * uploadFailed called on errors. totalFailForUpload, discard and discardAll drop the entry, its
 * local file and its stored row. Several steps look up the entry with !!, so a call for an id that
 * was never started throws, and the exception is caught and printed.
 */
package com.tortavik.lens.helpers

import android.app.Application
import androidx.room.Room
import org.greenrobot.eventbus.EventBus
import com.tortavik.lens.helpers.database.AppDatabase
import com.tortavik.lens.helpers.database.DatabaseUploadEntity
import com.tortavik.lens.helpers.database.ProcessData
import com.tortavik.lens.helpers.models.DocumentInformation

class UploadingProcessHelper(private val mApplication: Application?) {

  companion object {
    const val TAG = "UploadingProcessHelper"
  }

  /**
   * The map is concurrent, so it can be read and changed from different threads and iterated while
   * entries are removed.
   */
  val processDataHashMap = java.util.concurrent.ConcurrentHashMap<String, ProcessData>()
  /**
   * This is null when no Application is given, which turns every database step into a no-op.
   * Main-thread queries are allowed, so DAO calls run on the caller's thread.
   */
  private var appDatabase: AppDatabase? = mApplication?.let {
    Room.databaseBuilder(
      it,
      AppDatabase::class.java, "lens-database"
    ).allowMainThreadQueries().build()
  }

  /**
   * Reloads stored rows so that uploads recorded before a restart reappear, keyed by uploadId.
   */
  init {
    // Populate the processDataHashMap
    appDatabase?.let { database ->
      database.databaseUploadDao()?.getAll()?.let {
        for (databaseUploadEntity in it) {
          this.processDataHashMap[databaseUploadEntity.uploadId] =
            ProcessData.create(databaseUploadEntity)
        }
      }
    }
  }

  private fun deleteFile(uploadId: String) {
    val fileName = processDataHashMap[uploadId]?.fileName
    fileName?.let {
      // Returns early without deleting anything when no Application is available.
      val file = FilesHelper.getFileByName(mApplication ?: return, fileName)
      if (file.isFile) {
        if (file.exists()) {
          if (!file.delete()) {
            logFileNotDeleted(fileName)
          }
        }
      }
    }
  }

  private fun logFileNotDeleted(fileName: String) {
    Logger.d(
      "LogHelper",
      "File $fileName was not deleted"
    )
  }

  fun notifyStartUpload(uploadId: String) {
    this.processDataHashMap[uploadId] = ProcessData(uploadId)
  }

  fun uploadStarted(
    uploadId: String,
    documentType: String,
    fileName: String,
    filePath: String,
    files: java.util.ArrayList<String>,
    isPDF: Boolean = false
  ) {
    try {
      // Throws if notifyStartUpload was not called first; the catch then prints the exception and
      // no event is posted.
      this.processDataHashMap[uploadId]!!.fileName = fileName
      this.processDataHashMap[uploadId]!!.isFailed = false
      this.processDataHashMap[uploadId]!!.isStarted = true
      val packageUploadEvent = PackageUploadEvent(uploadId)
      packageUploadEvent.setArrayListFiles(files)
      packageUploadEvent.setBase64Image(filePath)
      packageUploadEvent.documentType = documentType
      packageUploadEvent.isPDF = isPDF
      EventBus.getDefault().post(packageUploadEvent)
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

  fun uploadFailed(uploadId: String, error: String) {
    try {
      this.processDataHashMap[uploadId]!!.isFailed = true
      // The UPDATE event goes out before the ERROR event that carries the message.
      EventBus.getDefault().post(PackageUploadEvent(uploadId).makeUpdate())
      EventBus.getDefault().post(
        PackageUploadEvent(
          uploadId,
          PackageUploadEvent.UploadEventType.ERROR,
          error
        )
      )
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun uploadProgress(uploadId: String, progress: Float?) {
    // A null progress is ignored, and no event is posted for it.
    if (progress != null) {
      try {
        this.processDataHashMap[uploadId]!!.progress = progress
        EventBus.getDefault().post(PackageUploadEvent(uploadId).updateProgress(progress))
      } catch (exception: Exception) {
        exception.printStackTrace()
      }
    }
  }

  fun assignRequestData(
    uploadId: String,
    documentInformation: DocumentInformation,
    files: List<String>
  ) {
    if (this.processDataHashMap[uploadId] != null) {
      this.processDataHashMap[uploadId]!!.setData(documentInformation, files)
      try {
        val processData = this.processDataHashMap[uploadId]
        if (processData != null) {
          val result = DatabaseUploadEntity.create(processData)?.let { entity ->
            this.appDatabase?.databaseUploadDao()?.upsert(entity)
          }
          // The result is null when the entity cannot be built or when there is no database or
          // DAO, and that case is reported through uploadFailed.
          if (result == null) {
            uploadFailed(uploadId, "Error creating DatabaseUploadEntity")
          }
        } else {
          uploadFailed(uploadId, "Error getting processDataHashMap")
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
        uploadFailed(uploadId, exception.message.toString())
      }
    } else {
      totalFailForUpload(uploadId)
    }
  }

  fun assignResponseId(uploadId: String, receiptId: Int?) {
    try {
      if (receiptId != null) {
        if (TortavikLensHelper.settings.autoDeleteLocalResourcesAfterProcessing) {
          deleteFile(uploadId)
        }
        // This method keeps the entry in the map with its receiptId; markDone or
        // totalFailForUpload removes it.
        this.processDataHashMap[uploadId]!!.receiptId = receiptId
        EventBus.getDefault().post(PackageUploadEvent(uploadId, receiptId))
        // Only uploadId is filled in the entity passed to delete, and the other fields are empty.
        appDatabase?.databaseUploadDao()
          ?.delete(DatabaseUploadEntity(uploadId, "", DocumentInformation(), ""))
      } else {
        totalFailForUpload(uploadId)
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      totalFailForUpload(uploadId)
    }
  }

  fun discardAll() {
    // Removing entries during this loop is allowed because the ConcurrentHashMap iterator is
    // weakly consistent.
    for ((key, _) in this.processDataHashMap) {
      totalFailForUpload(key)
    }
  }

  fun discard(uploadId: String) {
    totalFailForUpload(uploadId)
  }

  fun markDone(uploadId: String) {
    // Posts the same REMOVED event as totalFailForUpload, but leaves the local file and the stored
    // row in place.
    if (this.processDataHashMap[uploadId] != null) {
      this.processDataHashMap.remove(uploadId)
      EventBus.getDefault().post(PackageUploadEvent(uploadId, true))
    } else {
      totalFailForUpload(uploadId)
    }
  }

  fun getProcessData(uploadId: String): ProcessData? {
    return this.processDataHashMap[uploadId]
  }

  fun retry(uploadId: String): List<String>? {
    val processData = getProcessData(uploadId)
    var files: List<String>? = null
    if (processData != null) {
      processData.isFailed = false
      EventBus.getDefault().post(PackageUploadEvent(uploadId).makeRetry())
      files = processData.files
      // An empty list is returned as null, so callers get null both for an unknown id and for an
      // upload with no files.
      if (files.isNullOrEmpty()) {
        files = null
      }
    }

    return files
  }

  fun totalFailForUpload(uploadId: String) {
    // This must run before the remove below, because deleteFile finds the file name through the
    // map entry.
    deleteFile(uploadId)
    this.processDataHashMap.remove(uploadId)
    EventBus.getDefault().post(PackageUploadEvent(uploadId, true))
    appDatabase?.databaseUploadDao()
      ?.delete(DatabaseUploadEntity(uploadId, "", DocumentInformation(), ""))
  }

  /**
   * Returns a snapshot copy, so later map changes do not show in the returned list.
   */
  val processDataList: List<ProcessData>
    get() = ArrayList(processDataHashMap.values)
}
