/*
 * Runs document uploads as an Android service that is driven by start intents, and tracks each
 * upload id in pendingRetries until an outcome for it arrives. onStartCommand reads the start_type
 * extra and routes the intent to single upload, multi-upload, retry, retry-all or attach. Each
 * upload path waits for a location check, rebuilds the S3Uploader, then creates document
 * information, barcode data, JSON files and a zip, which goes either to S3 plus server
 * notifications or to the in-app or no-engine path chosen by settings. Events posted on EventBus
 * come back through onNewUploadEvent, which rebroadcasts them and drops finished or failed ids,
 * and stopServiceIfIdle stops the service only when no id is still tracked. onCreate prepares the
 * receiver, location helper and network callback, and awsHelper exists only after a location
 * callback has assigned it.
 */
package com.tortavik.lens.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tortavik.lens.cpp.detectors.cards.CardExtractionHelper
import com.tortavik.lens.extrahelpers.barcode.BarcodeExtractor
import com.tortavik.lens.extrahelpers.barcode.BarcodesDetector
import com.tortavik.lens.helpers.AnalyticsData2
import com.tortavik.lens.helpers.AnalyticsHelper2
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.BitmapHelper
import com.tortavik.lens.helpers.BroadcastHelper
import com.tortavik.lens.helpers.DocumentCreator
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.FilesHelper
import com.tortavik.lens.helpers.JsonFilesHelper
import com.tortavik.lens.helpers.JsonResponses
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.LocationHelper
import com.tortavik.lens.helpers.NetworkUtils2
import com.tortavik.lens.helpers.NotificationHelper
import com.tortavik.lens.helpers.PackageUploadEvent
import com.tortavik.lens.helpers.S3Uploader
import com.tortavik.lens.helpers.ServerNotifier
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.TortavikLensSettings
import com.tortavik.lens.helpers.UploadCallback
import com.tortavik.lens.helpers.VolleyHelper
import com.tortavik.lens.helpers.models.DocumentInformation
import com.tortavik.lens.helpers.models.Session
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import java.io.File

/**
 * Service that create a new process, order by Intent.
 * Compress file copy it into AWS and notify the server before start a new process of msg to the server
 */
@Suppress("ObjectLiteralToLambda")
class UploadDocumentsService : Service(), UploadCallback {

    /**
     * Reassigned with a new S3Uploader inside every checkLocation callback, so it reflects the
     * location at that moment. onSuccessUploaded, processZipUpload and uploadDocumentToServer read
     * its region, so reaching them before any callback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var awsHelper: S3Uploader
    /**
     * Created in onCreate through setupLocationHelper. Its location is read only inside
     * checkLocation callbacks and by createDocumentInformation, which runs from such a callback.
     */
    private lateinit var locationHelper: LocationHelper
    /**
     * onBind returns this same instance to every client, and UploadBinder adds nothing to Binder.
     */
    private val binder = UploadBinder()

    /**
     * When true, onDestroy throws before unregistering anything, so the catch path runs and posts
     * an error event while the EventBus registration and the receiver both remain.
     */
    var testEnabled = false

    /**
     * Keeps the exact callback instance that was registered so unregisterNetworkCallback can
     * remove it later. It stays null below API 24 because registration is skipped there.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private lateinit var mainHandler: android.os.Handler
    /**
     * Built in onCreate before any command can arrive, because every
     * NotificationHelper.buildNotification call in this service receives it. onDestroy unregisters
     * it.
     */
    private lateinit var stopReceiver: BroadcastReceiver

    // Upload ids in progress mapped to the start id of the command that started them
    private var pendingRetries = mutableMapOf<String, Int>()

    inner class UploadBinder : Binder()

    /**
     * Runs when stopReceiver gets a broadcast. It fails every upload still tracked, forgets all of
     * them, and then stops the service.
     */
    fun stopReceiverAction() {

        Logger.d(TAG, UploadDocumentsServiceLiterals.`String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`())

        // Iterates a snapshot of the keys, so the loop never walks the live key set of the map
        // while the helper handles each id.
        for (key in pendingRetries.keys.toList()) {
            // Each id gets uploadFailed with a fixed message before totalFailForUpload, the same
            // order the missing-package path in createJsonFilesAndUpload uses.
            TortavikLensHelper.uploadingProcessHelper.uploadFailed(
                key,
                UploadDocumentsServiceLiterals.`String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`()
            )
            TortavikLensHelper.uploadingProcessHelper.totalFailForUpload(key)
        }
        pendingRetries.clear()

        // The map was cleared just above, so this call always reaches stopForeground and stopSelf.
        stopServiceIfIdle()
    }

    // UploadCallback
    override fun onSuccessUploaded(file: File, pathPrefix: String) {
        // Notify server that the upload was successful
        val tortavikLensRegion = awsHelper.tortavikLensRegion
        // This service passes itself as the callback. It takes the region from whichever
        // S3Uploader the latest location callback built.
        ServerNotifier.notifyServerAttachDocument(
            tortavikLensRegion,
            pathPrefix,
            this,
            applicationContext
        )
    }

    /**
     * The ERROR event also reaches onNewUploadEvent, because this service is registered on
     * EventBus. There it is rebroadcast, but it carries no tracked id, so nothing is removed.
     */
    override fun onErrorUploading(error: String) {
        EventBus.getDefault()
            .post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    error
                )
            )
        // Stops the service only if no other upload id is still tracked.
        stopServiceIfIdle()
    }

    /**
     * Clears every tracked id, so the following check stops the service even while other uploads
     * started by this service are still running.
     */
    override fun closeService() {
        pendingRetries.clear()
        stopServiceIfIdle()
    }

    override fun onCreate() {
        super.onCreate()
        // Registration comes first so that events posted by any later command reach
        // onNewUploadEvent.
        EventBus.getDefault().register(this)

        // Handler bound to the main thread's looper.
        mainHandler = Handler(mainLooper)
        // Must run before onStartCommand, since every command path hands stopReceiver to
        // NotificationHelper.
        createStopReceiver()
        setupLocationHelper()
        // Below API 24 this only returns, which leaves networkCallback null.
        registerNetworkCallback()

        ExportLogsHelper.appendLog(
            "$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`()}",
            this
        )
    }

    /**
     * Both unregister steps sit inside the try. If either throws, for example unregisterReceiver
     * on a receiver that is not registered, the catch posts an error event and writes a log line
     * instead of crashing.
     */
    override fun onDestroy() {
        try {
            if (testEnabled) {
                // Reached only when testEnabled is true. It skips both unregister calls and jumps
                // straight to the catch.
                throw Exception(UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`())
            }

            ExportLogsHelper.appendLog(
                "$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`()}",
                this
            )
            EventBus.getDefault().unregister(this)
            unregisterReceiver(stopReceiver)
        } catch (e: Exception) {
            // If the exception came before the unregister call, this service is still subscribed
            // and receives its own event in onNewUploadEvent.
            EventBus.getDefault().post(
                PackageUploadEvent(
                    e,
                    UploadDocumentsServiceLiterals.`String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`()
                )
            )

            ExportLogsHelper.appendLog(
                "$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`()}",
                this
            )
        } finally {
            // Runs on both paths, so the connectivity callback is removed whether or not the
            // unregister steps threw.
            unregisterNetworkCallback()
        }
        // super.onDestroy is called only after all of this service's own cleanup.
        super.onDestroy()
    }

    /**
     * Binding gives access to no upload operations. Uploads are started only through intents.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Rebroadcasts upload events and stops the service once the tracked uploads are done
     * @param event the new event is being broadcast
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUploadEvent(event: PackageUploadEvent) {

        // Every event, tracked or not, goes out as a local broadcast under
        // ACTION_BROADCAST_SERVICE with the event in the EVENT extra. putExtra compiles here only
        // because PackageUploadEvent is Parcelable or Serializable.
        val intentCustom = Intent(ACTION_BROADCAST_SERVICE)
        intentCustom.putExtra(EVENT, event)
        LocalBroadcastManager
            .getInstance(applicationContext)
            .sendBroadcast(intentCustom)
        // The event is sent a second time through BroadcastHelper.
        broadcastEvent(event)

        Logger.d(TAG, UploadDocumentsServiceLiterals.`String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`() + event.eventType)

        // Events whose uploadId is not tracked, including a null uploadId, end here after being
        // rebroadcast. This guard is what makes the later non-null assertions hold.
        if (!pendingRetries.containsKey(event.uploadId)) return

        // Only FINISHED counts as completion here. The method does not return after removing the
        // id, so the failure check below still runs for the same event.
        if (arrayOf(PackageUploadEvent.UploadEventType.FINISHED)
                .contains(event.eventType)
        ) {
            pendingRetries.remove(event.uploadId)
            stopServiceIfIdle()
        }

        // Process data comes from the shared uploadingProcessHelper, which the upload paths filled
        // through uploadStarted and assignRequestData.
        val data =
            TortavikLensHelper.uploadingProcessHelper.getProcessData(event.uploadId!!)

        // Without stored process data there is nothing to judge a failure on, so the id stays as
        // it is.
        if (data == null) {
            return
        }

        // The event counts as a failure only when the helper already marks the process failed and
        // the event is UPDATE, EXCEPTION or ERROR. For example, an ERROR event for a tracked id
        // whose process isFailed removes that id, while an UPDATE for a process that has not
        // failed keeps it tracked.
        val errorUpdate =
            data.isFailed && (event.eventType == PackageUploadEvent.UploadEventType.UPDATE ||
                    event.eventType == PackageUploadEvent.UploadEventType.EXCEPTION ||
                    event.eventType == PackageUploadEvent.UploadEventType.ERROR)

        // After removal the service stops only if this was the last tracked id.
        if (errorUpdate) {
            pendingRetries.remove(event.uploadId!!)
            stopServiceIfIdle()
        }
    }

    /**
     * This method is invoked when intent with data is sent into Service
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        // A missing start type is rejected before anything is read. The notification is built
        // first, and then an error event is posted.
        if (!intent.hasExtra(START_TYPE_K)) {
            NotificationHelper.buildNotification(this, stopReceiver)

            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    "Start type should be specify"
                )
            )
            // Unlike the other rejections, this one passes a fixed id from
            // UploadDocumentsServiceLiterals rather than startId. stopSelf(int) stops the service
            // only when the given id matches the most recent start id.
            stopSelf(UploadDocumentsServiceLiterals.`Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`())
            return START_NOT_STICKY
        }
        // The fallback value from UploadDocumentsServiceLiterals applies when the extra holds no
        // int.
        val intExtra = intent.getIntExtra(
            START_TYPE_K,
            UploadDocumentsServiceLiterals.`Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`()
        )

        // Equality with that fixed value is treated as an unspecified start type and rejected in
        // the same way, this time with startId.
        if (intExtra == UploadDocumentsServiceLiterals.`Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`()) {
            NotificationHelper.buildNotification(this, stopReceiver)
            Logger.e(TAG, "Start type should be specify")
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    "Start type should be specify"
                )
            )
            stopSelf(startId)
            return START_NOT_STICKY
        }

        // Each constant matches a companion factory method: createUploadIntent, createRetryIntent,
        // createAttachDocumentIntent, createRetryAllIntent and createMultiUploadIntent.
        when (intExtra) {
            UPLOAD_TYPE -> uploadSingle(intent, startId)
            RETRY_TYPE -> retryUpload(intent, startId)
            // Attach is the only branch that gets no startId, and it never puts an id into
            // pendingRetries.
            ATTACH_TYPE -> handleAttachIntent(intent)
            RETRY_ALL -> retryAll(startId)
            UPLOAD_MULTIPLE_TYPE -> uploadMultiple(intent, startId)
            else -> {
                // Unknown start types build the notification, log the value and post an error
                // before stopping for this start id.
                NotificationHelper.buildNotification(this, stopReceiver)
                Logger.e(
                    TAG,
                    UploadDocumentsServiceLiterals.`String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`() + intExtra
                )
                EventBus.getDefault().post(
                    PackageUploadEvent(
                        UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`(),
                        PackageUploadEvent.UploadEventType.ERROR,
                        UploadDocumentsServiceLiterals.`String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`()
                    )
                )
                stopSelf(startId)
            }
        }
        // Every path returns START_NOT_STICKY, so the system does not recreate the service after a
        // kill unless new start intents are pending.
        return START_NOT_STICKY
    }

    private fun uploadMultiple(intent: Intent, startId: Int) {
        // Sessions are read as a parcelable list under UPLOAD_DOCUMENTS. Each one starts its own
        // upload, tracked under this one startId.
        val sessions = intent.getParcelableArrayListExtra<Session>(UPLOAD_DOCUMENTS)
        if (sessions != null) {
            for (session in sessions) {
                uploadDocument(
                    session.sessionId,
                    session.documentType,
                    session.files,
                    startId
                )
            }
        } else {
            // Without a session list the service reports an error and stops for this start id
            // only.
            Logger.e(TAG, "null uploadId")
            NotificationHelper.buildNotification(this, stopReceiver)
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    "Package id should be provided"
                )
            )
            stopSelf(startId)
        }
    }

    private fun uploadSingle(
        intent: Intent,
        startId: Int,
    ) {
        // The files extra, not the id, decides which branch runs. A null upload id is still caught
        // later, in uploadDocument.
        if (intent.getSerializableExtra(UPLOAD_FILES_K) != null) {
            val uploadId = intent.getStringExtra(UPLOAD_ID_K)
            // A fixed default document type from UploadDocumentsServiceLiterals is used when the
            // extra is absent.
            val documentType =
                intent.getStringExtra(DOCUMENT_TYPE_K)
                    ?: UploadDocumentsServiceLiterals.`String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`()
            // Unchecked cast. createUploadIntent stores an ArrayList<String> under this key.
            val files = intent.getSerializableExtra(UPLOAD_FILES_K) as ArrayList<String>
            // The PDF flag falls back to a fixed default when the intent does not carry it.
            val isPDF = intent.getBooleanExtra(
                IS_PDF_K,
                UploadDocumentsServiceLiterals.`Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`()
            )
            uploadDocument(uploadId, documentType, files, startId, isPDF)
        } else {
            // The error is posted with the message about a missing package id, although this
            // branch is entered because the files extra is missing.
            Logger.e(TAG, "null uploadId")
            NotificationHelper.buildNotification(this, stopReceiver)
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    "Package id should be provided"
                )
            )
            stopSelf(startId)
        }
    }

    private fun handleAttachIntent(intent: Intent) {
        // The list is reversed in place before an element is picked, so the fixed index from
        // UploadDocumentsServiceLiterals counts from the end of the order the caller gave.
        val images = intent.getSerializableExtra(UPLOAD_FILES_K) as ArrayList<String>
        images.reverse()

        NotificationHelper.buildNotification(this, stopReceiver)

        if (images.isNotEmpty()) {
            val file = FilesHelper.getFileByName(
                applicationContext,
                images[UploadDocumentsServiceLiterals.`Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`()]
            )
            // The non-null assertion relies on the intent carrying receiptId, which
            // createAttachDocumentIntent always sets.
            val awsKeyReceipt = intent.getStringExtra(AWS_KEY_RECEIPT_ID)!!

            // The uploader is rebuilt with the location available when the check completes, and
            // only then does the single chosen file go out.
            locationHelper.checkLocation {
                awsHelper = S3Uploader(applicationContext, locationHelper.location)
                // Attach one receipt
                attachFiles(file, awsKeyReceipt)
            }
        } else {
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    UploadDocumentsServiceLiterals.`String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`()
                )
            )
            // An empty file list only logs and posts an error. Nothing was tracked for attach, so
            // the stop check below depends only on other uploads.
            ExportLogsHelper.appendLog(
                "$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`()}",
                this
            )
            stopServiceIfIdle()
        }
    }

    private fun attachFiles(file: File, awsKeyReceipt: String) {
        // This service is the UploadCallback, so the outcome comes back through onSuccessUploaded
        // or onErrorUploading.
        awsHelper.attachFiles(file, awsKeyReceipt, this)
    }

    private fun retryAll(startId: Int) {
        // The notification is built before the empty check, so it appears even when there is
        // nothing to retry.
        NotificationHelper.buildNotification(this, stopReceiver)
        // Nothing to retry when there are no processes
        if (TortavikLensHelper.uploadingProcessHelper.processDataList.isEmpty()) {
            // With no stored processes at all, an error is posted and the service stops for this
            // start id.
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    UploadDocumentsServiceLiterals.`String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`()
                )
            )
            stopSelf(startId)
            return
        }
        // Only processes marked failed are retried. Each one is tracked under this startId before
        // its retry starts.
        TortavikLensHelper.uploadingProcessHelper.processDataList.forEach { process ->
            if (process.isFailed) {
                val uploadId = process.uploadId
                pendingRetries[uploadId] = startId
                val documentInformation =
                    TortavikLensHelper.uploadingProcessHelper.retry(uploadId)
                if (documentInformation != null) {
                    locationHelper.checkLocation {
                        awsHelper = S3Uploader(applicationContext, locationHelper.location)
                        retryWithDocumentInformation(documentInformation, uploadId)
                    }
                } else {
                    // A process with no page list is untracked at once, so it cannot keep the
                    // service alive.
                    pendingRetries.remove(uploadId)
                }
            }
        }
        // Stops only if nothing remained tracked. For example, three processes with one failed
        // retryable one leave a single entry, so the service keeps running until that id finishes
        // or fails.
        stopServiceIfIdle()
    }

    private fun retryUpload(intent: Intent, startId: Int) {
        val uploadId = intent.getStringExtra(UPLOAD_ID_K)
        // The notification is labelled with the upload id, or with a fixed fallback when the id is
        // missing.
        NotificationHelper.buildNotification(
            uploadId
                ?: UploadDocumentsServiceLiterals.`String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`(),
            this,
            stopReceiver
        )
        if (uploadId.isNullOrEmpty()) {
            Logger.e(TAG, UploadDocumentsServiceLiterals.`String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`())
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    "Package id should be provided"
                )
            )
            stopSelf(startId)
        } else {
            // The id is tracked before retry is called, so events posted during the retry are
            // already matched in onNewUploadEvent.
            pendingRetries[uploadId] = startId
            val documentInformation =
                TortavikLensHelper.uploadingProcessHelper.retry(uploadId)
            // An empty page list is rejected in the same way as a missing one, with an error event
            // that names the id.
            if (documentInformation.isNullOrEmpty()) {
                EventBus.getDefault().post(
                    PackageUploadEvent(
                        UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`(),
                        PackageUploadEvent.UploadEventType.ERROR,
                        UploadDocumentsServiceLiterals.`String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`() + uploadId
                    )
                )
                // Stops for this start id only. Other tracked uploads keep the service alive.
                stopSelf(startId)
            } else {
                // Same continuation as retryAll: a fresh uploader after the location check, then a
                // rebuild from the stored pages.
                locationHelper.checkLocation {
                    awsHelper = S3Uploader(applicationContext, locationHelper.location)
                    retryWithDocumentInformation(documentInformation, uploadId)
                }
            }
        }
    }

    private fun setupLocationHelper() {
        // Created once per service instance and reused by every command.
        locationHelper = LocationHelper(applicationContext)
        // Location services are set up when the helper is created, before any checkLocation call.
        locationHelper.setUpLocationServices()
    }

    private fun checkLocationThenCreate(images: List<String>, uploadId: String, documentType: String) {
        // awsHelper is assigned before document creation starts, so the later zip and upload steps
        // can read its region.
        locationHelper.checkLocation {
            awsHelper = S3Uploader(applicationContext, locationHelper.location)
            createDocumentInformation(images, uploadId, documentType)
        }
    }

    private fun createDocumentInformation(
        images: List<String>,
        uploadId: String,
        documentType: String
    ) {
        // createDocument delivers the DocumentInformation to the lambda as it. Everything after
        // this call runs only when that lambda is invoked.
        DocumentCreator.createDocument(
            applicationContext,
            uploadId,
            locationHelper.location,
            documentType
        ) {
            ExportLogsHelper.appendLog(
                "$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`()}",
                this
            )
            // The new document information is broadcast for this upload id before the request data
            // is stored.
            BroadcastHelper.sendBroadcastDocumentInformation(
                uploadId,
                it,
                applicationContext
            )
            // The stored page list keeps the order this method received. uploadDocument has
            // already reversed that list in place.
            TortavikLensHelper.uploadingProcessHelper.assignRequestData(uploadId, it, images)
            // Reversing again gives JSON creation the order from the intent. For intent files [a,
            // b, c], uploadDocument leaves [c, b, a], assignRequestData stores [c, b, a], and the
            // JSON step gets [a, b, c].
            createJsonFilesAndUpload(images.reversed(), uploadId, it)
        }
    }

    private fun createJsonFilesAndUpload(
        images: List<String>,
        uploadId: String,
        documentInformation: DocumentInformation
    ) {
        ExportLogsHelper.appendLog(
            "$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`()}",
            this
        )

        // JSON files are built only after the barcode step calls back, so barcode data stored in
        // preferences can be in place before the files are written.
        checkReceiptBarcodes(images) {
            val jsonFiles = JsonFilesHelper.createJsonFiles(
                applicationContext,
                images,
                uploadId,
                documentInformation
            )
            // The package continues only when the created JSON file count exceeds this fixed
            // minimum from UploadDocumentsServiceLiterals. Otherwise the upload is failed as a
            // package with missing images.
            val minJsonFiles = UploadDocumentsServiceLiterals.`Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`()
            if (jsonFiles.size > minJsonFiles) {
                createZipAndUpload(jsonFiles.toList(), images, uploadId)
            } else {
                // The recorded error uses the missing-package message and code, while the
                // analytics below report IO_MISSING with its own code.
                TortavikLensHelper.uploadingProcessHelper.uploadFailed(
                    uploadId,
                    JsonResponses
                        .getJsonResponseError(
                            IO_MISSING_PACKAGE,
                            IO_MISSING_PACKAGE_CODE,
                            uploadId
                        )
                )
                TortavikLensHelper.uploadingProcessHelper.totalFailForUpload(uploadId)
                AnalyticsHelper2.sendAnalytics(
                    applicationContext,
                    AnalyticsData2(
                        url = UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(),
                        error = IO_MISSING,
                        method = UploadDocumentsServiceLiterals.`String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(),
                        state = UploadDocumentsServiceLiterals.`String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(),
                        errorCode = IO_MISSING_CODE,
                        package_id = uploadId
                    )
                ) {}
                Logger.d(TAG_UPLOAD, IO_MISSING_PACKAGE)
            }
        }
    }

    private fun checkReceiptBarcodes(
        images: List<String>,
        processFinish: () -> Unit
    ) {
        // With barcode extraction off, the pipeline continues at once.
        if (!TortavikLensHelper.settings.barcodeExtractionIsOn) {
            processFinish()
            return
        }

        // Only the first configured document type is considered. A null or empty list continues
        // without barcode work.
        val documentType =
            TortavikLensHelper.settings.documentTypes?.firstOrNull()
                ?: run {
                    processFinish()
                    return
                }

        // Barcode detection runs only for RECEIPT or BILL.
        if (documentType != DocumentType.RECEIPT &&
            documentType != DocumentType.BILL
        ) {
            processFinish()
            return
        }
        try {
            // Holds one JSON array of barcodes for each image whose detection has succeeded.
            val jsonArray = JSONArray()
            // Counts successful detections from a fixed start value. The continuation fires once
            // this count equals images.size.
            var imagesProcessed =
                UploadDocumentsServiceLiterals.`Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`()
            images.forEachIndexed { _, image ->
                val file = FilesHelper
                    .getFileByName(applicationContext, image)
                // Each image is loaded into a bitmap by file name before detection.
                val bitmap =
                    BitmapHelper.fileToBitmap(file)
                BarcodeExtractor.detect(
                    bitmap = bitmap,
                    onSuccess = {
                        val jsonBarcodes = JSONArray()
                        it.forEach { barcode ->
                            jsonBarcodes.put(barcode.toJson())
                        }
                        jsonArray.put(jsonBarcodes)
                        imagesProcessed++
                        if (imagesProcessed == images.size) {
                            // For three images, the third success stores an array of three barcode
                            // arrays as a string in preferences.barcodes and then continues the
                            // pipeline once.
                            TortavikLensHelper.preferences.barcodes =
                                jsonArray.toString()
                            processFinish()
                        }
                    }
                )
            }
        } catch (_: Exception) {
            // A thrown exception, for example while loading a file or bitmap, skips barcode
            // storage and continues the upload.
            processFinish()
        }
    }

    private fun createZipAndUpload(
        jsonFilesList: List<String>,
        images: List<String>,
        uploadId: String
    ) {
        // The zip and server steps take arrays, so the list is converted once here.
        val jsonsFiles = jsonFilesList.toTypedArray()
        // Zip base name: ApiConfig.username with one fixed substring replaced, then a fixed
        // separator, then the upload id.
        val userName = ApiConfig.username
            .replace(
                UploadDocumentsServiceLiterals.`String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`(),
                UploadDocumentsServiceLiterals.`String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`()
            ) +
                UploadDocumentsServiceLiterals.`String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`() +
                uploadId
        // A fixed suffix from UploadDocumentsServiceLiterals completes the file name.
        val zipName = userName +
                UploadDocumentsServiceLiterals.`String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`()

        ExportLogsHelper.appendLog(
            TAG + UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`(),
            this
        )

        // Images travel along as an array, so the server notification and cleanup steps can
        // address them.
        zipAndUpload(uploadId, zipName, jsonsFiles, images.toTypedArray())
    }

    private fun zipAndUpload(
        uploadId: String,
        zipName: String,
        jsonsFiles: Array<String>,
        images: Array<String>
    ) {
        try {
            // Only the JSON files are passed to zip here, under zipName.
            NetworkUtils2.zip(jsonsFiles, zipName, applicationContext)
        } catch (e: Exception) {
            // On a zip failure the upload is marked failed with IO_ZIP and its code, but it is not
            // marked as a total failure.
            TortavikLensHelper.uploadingProcessHelper.uploadFailed(
                uploadId,
                JsonResponses
                    .getJsonResponseError(IO_ZIP, IO_ZIP_CODE, uploadId)
            )
            val zipState =
                UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`()
            // When the exception has no message, a fixed placeholder is reported instead.
            val zipError = e.message
                ?: UploadDocumentsServiceLiterals.`String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`()
            val zipSection = UploadDocumentsServiceLiterals.`String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`()
            AnalyticsHelper2.sendAnalytics(
                applicationContext,
                AnalyticsData2(
                    url = zipState,
                    error = IO_ZIP,
                    method = zipSection,
                    state = zipError,
                    errorCode = IO_ZIP_CODE,
                    package_id = uploadId
                )
            ) {}
            // Any partial zip at this path under the external files directory is deleted, and a
            // failed delete is logged.
            val zipFileLegacy = File(
                applicationContext
                    .getExternalFilesDir(null)
                    .toString() +
                        UploadDocumentsServiceLiterals.`String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`() +
                        zipName
            )
            if (zipFileLegacy.exists()) {
                val isZipFileDeleted = zipFileLegacy.delete()
                if (!isZipFileDeleted) {
                    logFileNotDeleted(zipName)
                }
            }
            Logger.d(TAG_UPLOAD, IO_ZIP)
        }

        // The zip is looked up again whether or not zipping threw. Upload proceeds only if the
        // file exists at this path.
        val zipFile = File(
            applicationContext
                .getExternalFilesDir(null)
                .toString() +
                    UploadDocumentsServiceLiterals.`String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`() +
                    zipName
        )
        if (zipFile.exists()) {
            ExportLogsHelper.appendLog(
                TAG + UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`(),
                this
            )
            processZipUpload(uploadId, zipName, jsonsFiles, images, zipFile)
        }
    }

    private fun processZipUpload(
        uploadId: String,
        zipName: String,
        jsonsFiles: Array<String>,
        images: Array<String>,
        zipFile: File
    ) {
        // The configured extraction engine decides whether the zip goes to S3 or the package is
        // finished on the device.
        when (TortavikLensHelper.settings.dataExtractionEngine) {
            TortavikLensSettings.ExtractionEngine.TortavikCloudAPI -> {
                val tortavikLensRegion = awsHelper.tortavikLensRegion
                // The cloud path notifies the server before the upload starts. The region folder
                // must be non-null because of the assertion.
                ServerNotifier.notifyServerBeforeUpload(
                    uploadId,
                    zipName,
                    tortavikLensRegion.folder!!,
                    jsonsFiles,
                    this,
                    applicationContext
                )
                // Control continues into the S3 upload. The next server notice waits for its
                // completion callback.
                startAwsUpload(uploadId, zipName, jsonsFiles, images, zipFile)
            }
            TortavikLensSettings.ExtractionEngine.TortavikInApp -> {
                val tortavikLensRegion = awsHelper.tortavikLensRegion
                // The in-app engine hands the zip file itself to the server notifier instead of
                // uploading it to S3.
                ServerNotifier.notifyServerOfDocumentReady(
                    uploadId,
                    zipName,
                    zipFile,
                    tortavikLensRegion.folder!!,
                    this,
                    applicationContext
                )
                // The document information must already exist for this id, since
                // createDocumentInformation or a retry produced it earlier.
                val documentInformation =
                    DocumentCreator.getDocumentInformation(
                        uploadId
                    )
                // Credit card documents are read on the device from one page picked by a fixed
                // index, and the card data JSON is sent as the success payload.
                if (documentInformation!!.documentType == DocumentType.CREDIT_CARD.value) {
                    val creditCardFilePath =
                        images[UploadDocumentsServiceLiterals.`Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`()]
                    val dataCardResponse =
                        CardExtractionHelper.getCardData(
                            creditCardFilePath,
                            applicationContext
                        )
                    ServerNotifier.sendSuccessNotificationJsonString(
                        uploadId,
                        dataCardResponse,
                        applicationContext
                    )
                    ServerNotifier.cleanPackage(
                        uploadId,
                        zipName,
                        jsonsFiles,
                        images,
                        applicationContext
                    )
                } else if (documentInformation.documentType == DocumentType.BARCODES.value) {
                    // Barcode documents send the current BarcodesDetector result as a string.
                    val barcodeResponse = BarcodesDetector.getBarcodes().toString()
                    ServerNotifier.sendSuccessNotificationJsonString(
                        uploadId,
                        barcodeResponse,
                        applicationContext
                    )
                    ServerNotifier.cleanPackage(
                        uploadId,
                        zipName,
                        jsonsFiles,
                        images,
                        applicationContext
                    )
                } else {
                    // Every other type sends a plain success. Every in-app branch cleans the
                    // package afterwards.
                    ServerNotifier.sendSuccessNotification(
                        uploadId,
                        applicationContext
                    )
                    ServerNotifier.cleanPackage(
                        uploadId,
                        zipName,
                        jsonsFiles,
                        images,
                        applicationContext
                    )
                }
            }
            TortavikLensSettings.ExtractionEngine.None -> {
                val tortavikLensRegion = awsHelper.tortavikLensRegion
                // With no engine the zip is only reported as ready, success is sent, and the
                // package is cleaned.
                ServerNotifier.notifyServerOfDocumentReady(
                    uploadId,
                    zipName,
                    zipFile,
                    tortavikLensRegion.folder!!,
                    this,
                    applicationContext
                )
                ServerNotifier.sendSuccessNotification(
                    uploadId,
                    applicationContext
                )
                ServerNotifier.cleanPackage(
                    uploadId,
                    zipName,
                    jsonsFiles,
                    images,
                    applicationContext
                )
            }
            // An unset engine does nothing, and the id stays tracked until some event removes it.
            null -> {}
        }
    }

    private fun startAwsUpload(
        uploadId: String,
        zipName: String,
        jsonsFiles: Array<String>,
        images: Array<String>,
        zipFile: File
    ) {
        // The server is told only after a completed upload. A false result does nothing here.
        awsHelper.startUploading(uploadId, zipFile) { uploadCompleted ->
            if (uploadCompleted) {
                uploadDocumentToServer(uploadId, zipName, jsonsFiles, images)
            }
        }
    }

    private fun uploadDocumentToServer(
        uploadId: String,
        zipName: String,
        jsonsFiles: Array<String>,
        images: Array<String>
    ) {
        // Notify server about uploaded file
        val tortavikLensRegion = awsHelper.tortavikLensRegion
        // This final notice receives the JSON files and images, and this service as callback, so
        // it can act on the package after the upload.
        ServerNotifier.notifyServerUploadDocument(
            uploadId,
            zipName,
            jsonsFiles,
            images,
            tortavikLensRegion,
            this,
            applicationContext
        )
    }

    // region Retry

    private fun retryWithDocumentInformation(
        images: List<String>,
        uploadId: String
    ) {
        // A retry rebuilds the package from stored document information instead of creating a new
        // document.
        ExportLogsHelper.appendLog(
            TAG + UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`(),
            this
        )
        val documentInformation =
            DocumentCreator.getDocumentInformation(uploadId)
        // If no document information exists for this id, the retry stops silently here.
        if (documentInformation != null) {
            TortavikLensHelper.uploadingProcessHelper.assignRequestData(
                uploadId,
                documentInformation,
                images
            )
            // The pages are reversed before JSON creation, as on the first-upload path.
            createJsonFilesAndUpload(
                images.reversed(),
                uploadId,
                documentInformation
            )
        }
    }

    private fun logFileNotDeleted(zipName: String) {
        // Logged under a fixed tag, with the zip name between two fixed text parts.
        Logger.d(
            "LogHelper",
            UploadDocumentsServiceLiterals.`String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`() +
                    zipName +
                    UploadDocumentsServiceLiterals.`String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`()
        )
    }

    // endregion

    private fun broadcastEvent(event: PackageUploadEvent) {
        // The second delivery path for each event, next to the local broadcast in
        // onNewUploadEvent.
        BroadcastHelper.sendBroadcastGeneric(
            event,
            applicationContext
        )
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        // Both callbacks only log, and they report NetworkUtils2.getNetwork rather than the
        // Network argument.
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val networkName = NetworkUtils2.getNetwork(applicationContext)
                ExportLogsHelper.appendLog(
                    TAG + UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`() +
                            networkName +
                            UploadDocumentsServiceLiterals.`String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`()
                )
            }

            override fun onLost(network: Network) {
                val networkName = NetworkUtils2.getNetwork(applicationContext)
                ExportLogsHelper.appendLog(
                    TAG + UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`() +
                            networkName +
                            UploadDocumentsServiceLiterals.`String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`()
                )
            }
        }.also { networkCallback = it }
    }

    /**
     * Any tracked id keeps the service alive. This check is the single place that ends the
     * foreground state.
     */
    private fun stopServiceIfIdle() {
        if (pendingRetries.isEmpty()) {
            // The boolean passed comes from a fixed value in UploadDocumentsServiceLiterals.
            stopForeground(UploadDocumentsServiceLiterals.`Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`())
            // stopSelf() with no id stops the service even if newer start commands arrived.
            stopSelf()
        }
    }

    // region Retry/Upload Helpers

    private fun uploadDocument(
        uploadId: String?, documentType: String, files: ArrayList<String>, startId: Int,
        isPDF: Boolean = UploadDocumentsServiceLiterals.`Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`()
    ) {
        // A null id skips all tracking and only reports an error.
        if (uploadId != null) {
            NotificationHelper.buildNotification(uploadId, this, stopReceiver)
            // Tracking starts before any asynchronous work, so events for this id are matched from
            // the start.
            pendingRetries[uploadId] = startId
            TortavikLensHelper.uploadingProcessHelper.notifyStartUpload(uploadId)
            if (isPDF) {
                // Only the first file is uploaded as a PDF, so this path requires a non-empty
                // list.
                uploadPdf(files.first(), uploadId, documentType)
            } else if (files.isNotEmpty()) {
                ExportLogsHelper.appendLog("${UploadDocumentsServiceLiterals.`String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`()}${files.size}", applicationContext)
                // Reverses the caller's list in place. The intent's list or the session's list is
                // changed as well.
                files.reverse()
                // One page is picked from the reversed list by a fixed index and resolved to an
                // absolute path as the main page.
                val file = FilesHelper.getFileByName(application, files[UploadDocumentsServiceLiterals.`Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`()])
                val mainPagePath = file.absolutePath
                // The process record gets the document type, the chosen file name, its path, and
                // the reversed list.
                TortavikLensHelper.uploadingProcessHelper.uploadStarted(
                    uploadId,
                    documentType,
                    files[UploadDocumentsServiceLiterals.`Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`()],
                    mainPagePath,
                    files
                )
                // Starts the asynchronous chain: location check, document creation, barcodes,
                // JSON, zip, upload.
                checkLocationThenCreate(files, uploadId, documentType)
                // The session scan count grows by a fixed step per accepted non-PDF upload.
                TortavikLensHelper.sessionScanCount =
                    TortavikLensHelper.sessionScanCount + UploadDocumentsServiceLiterals.`Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`()
                ExportLogsHelper.appendLog("$TAG${UploadDocumentsServiceLiterals.`String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`()}", this)
            } else {
                // An empty list in a non-PDF upload is reported with the upload id, and the
                // service stops for this start id.
                Logger.e(TAG, UploadDocumentsServiceLiterals.`String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`() + uploadId)
                EventBus.getDefault().post(
                    PackageUploadEvent(
                        UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(),
                        PackageUploadEvent.UploadEventType.ERROR,
                        UploadDocumentsServiceLiterals.`String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`() + uploadId
                    )
                )
                stopSelf(startId)
            }
        } else {
            Logger.e(TAG, "null uploadId")
            NotificationHelper.buildNotification(this, stopReceiver)
            EventBus.getDefault().post(
                PackageUploadEvent(
                    UploadDocumentsServiceLiterals.`String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`(),
                    PackageUploadEvent.UploadEventType.ERROR,
                    "Package id should be provided"
                )
            )
            stopSelf(startId)
        }
    }

    private fun uploadPdf(pdfPath: String, uploadId: String, documentType: String) {
        val file = File(pdfPath)
        // The PDF path serves as both the file name and the main page path, and it is the only
        // page, with a fixed flag as the last argument.
        TortavikLensHelper.uploadingProcessHelper.uploadStarted(
            uploadId,
            documentType,
            pdfPath,
            pdfPath,
            arrayListOf(pdfPath),
            UploadDocumentsServiceLiterals.`Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`()
        )
        // With no extraction engine, the PDF is not uploaded. An event is posted and this id stops
        // being tracked.
        if (TortavikLensHelper.settings.dataExtractionEngine ==
            TortavikLensSettings.ExtractionEngine.None
        ) {
            // The event carries the upload id, a fixed number and a fixed message.
            val event = PackageUploadEvent(
                uploadId,
                UploadDocumentsServiceLiterals.`Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`(),
                UploadDocumentsServiceLiterals.`String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`()
            )
            EventBus.getDefault().post(event)
            // Only this id is cleared. The service stops only if no other upload is still pending.
            pendingRetries.remove(uploadId)
            stopServiceIfIdle()
        } else {
            // With an engine set, the PDF is posted directly to the URL from ApiConfig, bypassing
            // zip and S3, with this service as callback.
            val url = ApiConfig.getUrl(TortavikLensHelper.settings)
            VolleyHelper.uploadPDFFile(
                file,
                UploadDocumentsServiceLiterals.`String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`(),
                uploadId,
                url,
                this,
                applicationContext
            )
        }
    }

    /**
     * Register callback when App has different network states change
     */
    private fun registerNetworkCallback() {
        // registerDefaultNetworkCallback needs API 24. Below that, networkCallback stays null and
        // unregisterNetworkCallback does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        // getSystemService with a class argument returns null when the service is unavailable, and
        // the safe call then skips registration.
        val connectivityManager =
            applicationContext.getSystemService(ConnectivityManager::class.java)
        // The created callback is also stored in networkCallback, so this exact instance can be
        // unregistered.
        connectivityManager?.registerDefaultNetworkCallback(createNetworkCallback())
    }

    private fun unregisterNetworkCallback() {
        // Nothing happens when no callback was ever registered.
        networkCallback?.let {
            val connectivityManager =
                applicationContext.getSystemService(ConnectivityManager::class.java)
            connectivityManager?.unregisterNetworkCallback(it)
        }
    }

    private fun createStopReceiver() {
        stopReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any broadcast delivered to this receiver fails and clears every tracked upload.
                stopReceiverAction()
            }
        }
    }

    companion object {
        // Channel ID for notifications
        const val CHANNEL_NAME = "tortavik_channel_notification"

        // Common constants for logging
        const val TAG_UPLOAD = "TRACK_UPLOAD"
        /**
         * IO_MISSING and IO_ZIP pair with their codes in analytics. The package error below is
         * recorded in the process helper.
         */
        const val IO_MISSING = "Unable to find image file"
        const val IO_MISSING_CODE = "203"
        const val IO_ZIP = "Image compression failed"
        const val IO_ZIP_CODE = "202"

        const val IO_MISSING_PACKAGE = "Unable to find all images in package"
        const val IO_MISSING_PACKAGE_CODE = "204"
        const val TAG = "UploadDocumentsService"
        const val SERVER_ERROR = "Server error: "
        const val METHOD_NAME = "POST"
        const val STATE = "Android (SDK)"
        /**
         * Action used for the local broadcast in onNewUploadEvent. Listeners read the event from
         * the EVENT extra.
         */
        const val ACTION_BROADCAST_SERVICE =
            "com.tortavik.veryfilens.broadcast"
        const val EVENT = "event"
        /**
         * Extra keys shared by the factory methods here and the readers in onStartCommand and its
         * helpers.
         */
        const val UPLOAD_FILES_K = "upload_files"
        const val UPLOAD_ID_K = "upload_id"
        const val START_TYPE_K = "start_type"
        const val DOCUMENT_TYPE_K = "document_type_key"
        const val IS_PDF_K = "is_pdf_key"
        /**
         * Start types switched on in onStartCommand. Any other value is rejected there.
         */
        const val UPLOAD_TYPE = 0
        const val RETRY_TYPE = 1
        const val ATTACH_TYPE = 2
        const val RETRY_ALL = 3
        const val UPLOAD_MULTIPLE_TYPE = 4
        /**
         * Key for the Session list read by uploadMultiple.
         */
        const val UPLOAD_DOCUMENTS = "upload_documents_key"
        /**
         * Key for the receipt id that handleAttachIntent asserts is present.
         */
        const val AWS_KEY_RECEIPT_ID = "receiptId"

        /**
         * Helper functions to create an Intent for uploading a document to the service.
         *
         * @param context The [Context] used to create the Intent.
         * @param uploadId The package ID of the document.
         * @param files The list of files to be uploaded.
         * @return An [Intent] configured with the extras for document uploading.
         */
        fun createUploadIntent(
            context: Context,
            uploadId: String,
            files: ArrayList<String>,
            documentType: String,
            isPDF: Boolean =
                UploadDocumentsServiceLiterals.`Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`()
        )
                = Intent(
            context,
            UploadDocumentsService::class.java
        ).apply {
            // Logs the file count when the intent is built, which can be compared with the count
            // uploadDocument logs later.
            ExportLogsHelper.appendLog("${UploadDocumentsServiceLiterals.`String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`()}${files.size}", context)
            // Start type UPLOAD_TYPE sends the intent to uploadSingle, which requires the files
            // extra.
            putExtra(START_TYPE_K, UPLOAD_TYPE)
            putExtra(UPLOAD_ID_K, uploadId)
            putExtra(UPLOAD_FILES_K, files)
            putExtra(DOCUMENT_TYPE_K, documentType)
            putExtra(IS_PDF_K, isPDF)
        }

        /**
         * Sets every extra handleAttachIntent reads, including the receipt id it asserts is
         * non-null.
         */
        fun createAttachDocumentIntent(
            context: Context,
            receiptId: String,
            files: ArrayList<String>
        ) = Intent(
            context,
            UploadDocumentsService::class.java
        ).apply {
            putExtra(START_TYPE_K, ATTACH_TYPE)
            putExtra(AWS_KEY_RECEIPT_ID, receiptId)
            putExtra(UPLOAD_FILES_K, files)
        }

        /**
         * Carries only the id. The pages come from the process data stored during the first
         * attempt.
         */
        fun createRetryIntent(
            context: Context,
            uploadId: String
        ) = Intent(
            context,
            UploadDocumentsService::class.java
        ).apply {
            putExtra(START_TYPE_K, RETRY_TYPE)
            putExtra(UPLOAD_ID_K, uploadId)
        }

        /**
         * Carries no id. Every failed process known to uploadingProcessHelper is retried.
         */
        fun createRetryAllIntent(context: Context) = Intent(
            context,
            UploadDocumentsService::class.java
        ).apply {
            putExtra(START_TYPE_K, RETRY_ALL)
        }

        /**
         * Carries a Session list. Each session supplies its own id, document type and files.
         */
        fun createMultiUploadIntent(
            context: Context,
            documents: ArrayList<Session>
        ) = Intent(
            context,
            UploadDocumentsService::class.java
        ).apply {
            putExtra(START_TYPE_K, UPLOAD_MULTIPLE_TYPE)
            putExtra(UPLOAD_DOCUMENTS, documents)
        }
    }
}
