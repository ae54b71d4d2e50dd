/*
 * Runs the document capture screen, moving each captured, picked or browsed document through an
 * ImageProcessor that works on its own HandlerThread. onCreate starts that processor and binds the
 * host activity; onCreateView builds the binding, CameraManager, CaptureFragmentUIManager and
 * accelerometer handles; onViewCreated opens the session; onResume starts the camera and, for
 * certain document types, the orientation sensor. Camera shots, gallery picks and file-browser
 * picks all turn into messages carrying an instruction code and a payload for the processor. When
 * processing ends, the document either goes to the host's DocumentProcessingListener or opens
 * SubmitActivity with its quality flags. Several methods share the busy flag, the import-source
 * flag, the stitching state, the document type labels and the tag list in
 * TortavikLensHelper.settings.
 */
package com.tortavik.lens.camera.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.tortavik.lens.camera.capture.CaptureFragment.DocumentType.*
import com.tortavik.lens.camera.extensions.isImage
import com.tortavik.lens.camera.listener.DocumentProcessingListener
import com.tortavik.lens.camera.views.CaptureActivity
import com.tortavik.lens.camera.views.SubmitActivity
import com.tortavik.lens.databinding.CaptureLensFragmentBinding
import com.tortavik.lens.databinding.StitchingPreviewBinding
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.ClientIdValidator
import com.tortavik.lens.helpers.DeviceNameHelper
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.preferences.AppPreferences
import com.tortavik.lens.opencv.ImageProcessor
import com.tortavik.lens.settings.settings.SettingsMarker
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlin.math.abs
import app.resource.ids.AnimResourceIds
import app.resource.ids.AppStrings

/**
 * Implements SensorEventListener itself, so the same instance is passed to registerListener and
 * unregisterListener. Both of those calls happen only while isRotationEnabled() is true at that
 * moment.
 */
internal class CaptureFragment : Fragment(), SettingsMarker, SensorEventListener {

    /**
     * Forwarded to SubmitActivity as the "start_process_time" extra when auto-submit is off.
     */
    var startTimeForProcess: Long = 0
    /**
     * Written through setStartTimeForOverallProcess and forwarded to SubmitActivity as the
     * "start_overall_time" extra.
     */
    internal var startTimeForOverallProcess: Long = 0
    /**
     * Set in onCreate only when the host is a CaptureActivity. Otherwise it stays null, and every
     * showProgress or hideProgress call made through it is skipped.
     */
    internal var holderActivity: CaptureActivity? = null
        private set

    /**
     * Assigned in onCreateView only when a context is present. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var preferences: AppPreferences
    /**
     * Created in onCreateView. onPause and onResume use it directly, so they depend on
     * onCreateView having run.
     */
    internal lateinit var cameraManager: CameraManager
    internal lateinit var captureFragmentUIManager: CaptureFragmentUIManager
    internal lateinit var binding: CaptureLensFragmentBinding
    internal lateinit var lyStitchingBinding: StitchingPreviewBinding
    internal lateinit var lytLinearGreenBox: LinearLayout
    internal var imageProcessorBusy = false
        @JvmName("setImageProcessorBusy") set
    /**
     * Stays null until startImageProcessor runs. It is therefore null on devices whose name
     * matches the check in onCreate, and sendImageProcessorMessage then sends nothing.
     */
    internal var imageProcessor: ImageProcessor? = null
        private set
    /**
     * The processor's looper thread; onDestroy quits it.
     */
    private var imageThread: HandlerThread? = null
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Null until the first accelerometer event. showAnimation treats null the same as a portrait
     * orientation.
     */
    private var orientation: Orientation? = null
    /**
     * Decides whether checkAutoSubmitDocumentOnCapture adds the "camera" tag. It is written in
     * onViewCreated, after a successful gallery path lookup, and on each file-browser pick.
     */
    private var fromGalleryOrBrowse = false
    /**
     * Nullable, so checkStitching does nothing at all while it is null. The setter is private, so
     * only checkStitching toggles it.
     */
    internal var isStitching: Boolean? = false
        private set
    /**
     * Holds the display labels of the document types. updateOrientation and showAnimation index it
     * without a bounds check, so it must hold enough entries before orientation or resume handling
     * runs.
     */
    internal val documentTypesList = arrayListOf<String>()
    /**
     * Mapped to the string sent to the backend by getDocumentType.
     */
    internal var documentTypeSelected: DocumentType = RECEIPT

    // Image processor callback
    internal val imageProcessorListener = ImageProcessorListenerImpl(this)

    @Suppress("DEPRECATION")
    private fun loadBitmap(uri: Uri, context: Context): Bitmap? {
        return context.contentResolver.openInputStream(uri)
            ?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
    }

    /**
     * Each value carries an Int that updateOrientation passes to the image processor through
     * setOrientation.
     */
    enum class Orientation(val value: Int) {
        PORTRAIT(CaptureFragmentLiterals.`Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`()),
        PORTRAIT_UPSIDE_DOWN(CaptureFragmentLiterals.`Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`()),
        LANDSCAPE_RIGHT(CaptureFragmentLiterals.`Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`()),
        LANDSCAPE_LEFT(CaptureFragmentLiterals.`Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`());
    }

    /**
     * getDocumentType maps each entry to its string. Adding an entry means adding a branch there,
     * or the exhaustive when stops compiling.
     */
    enum class DocumentType {
        LONG_RECEIPT, RECEIPT, BILL, OTHER, CREDIT_CARD, BUSINESS_CARD,
        CHECK, CODE, W2, W9, BARCODE, BANK_STATEMENTS;
    }

    // Methods

    private fun updateOrientation() {
        // The processor learns the new orientation before the icons and overlays change.
        orientation?.let {
            imageProcessor?.setOrientation(it)
        }
        // Both landscape cases hide the snackbar and the rotate card. The two portrait cases only
        // ever show the rotate card, and only when the chosen list entry equals the check label,
        // so they never hide it again.
        when (orientation) {
            Orientation.LANDSCAPE_LEFT -> {
                rotateIcons(CaptureFragmentLiterals.`Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`())
                binding.snackbarLayout.visibility = View.GONE
                binding.rotateCard.visibility = View.GONE
            }

            Orientation.LANDSCAPE_RIGHT -> {
                rotateIcons(CaptureFragmentLiterals.`Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`())
                binding.snackbarLayout.visibility = View.GONE
                binding.rotateCard.visibility = View.GONE
            }

            Orientation.PORTRAIT_UPSIDE_DOWN -> {
                if (documentTypesList[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`()] ==
                    getString(AppStrings.tortavik_lens_check_label)
                ) {
                    binding.rotateCard.visibility = View.VISIBLE
                }
                rotateIcons(CaptureFragmentLiterals.`Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`())
            }

            else -> {
                if (documentTypesList[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`()] ==
                    getString(AppStrings.tortavik_lens_check_label)
                ) {
                    binding.rotateCard.visibility = View.VISIBLE
                }
                rotateIcons(CaptureFragmentLiterals.`Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`())
            }
        }
    }

    /**
     * Adds a source tag ("camera", "gallery" or "browser") to the shared settings, but only when
     * auto-tagging of the source is enabled.
     */
    private fun addAutoTag(tag: String) {
        if (TortavikLensHelper.settings.autoTagSource) {
            // Creates the list on demand so the add below has a target.
            if (TortavikLensHelper.settings.tags == null) {
                TortavikLensHelper.settings.tags = arrayListOf()
            }
            // The contains result is replaced by true when the list is null, then compared with a
            // Boolean literal. The tag is added only when the two match.
            if ((TortavikLensHelper.settings.tags?.contains(tag)
                    ?: true) == CaptureFragmentLiterals.`Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`()
            ) {
                TortavikLensHelper.settings.tags?.add(tag)
            }
        }
    }

    companion object {
        /**
         * Does nothing when a session already exists. This is what lets onViewCreated call it on
         * every view creation without replacing the session.
         */
        private fun ensureSessionStarted() {
            if (!SessionManager.hasSession()) {
                SessionManager.startNewSession()
            }
        }

        /**
         * Drops the current session before returning a new fragment. The new fragment's
         * onViewCreated then starts a fresh session through ensureSessionStarted.
         */
        fun startNewSession(): CaptureFragment {
            SessionManager.dropSession()
            return CaptureFragment()
        }
    }

    /**
     * Returns without validating when the fragment is detached or has no application context. The
     * completion callback does nothing.
     */
    private fun validateClientId() {
        val safeActivity = activity ?: return
        val safeApplication = safeActivity.application?.applicationContext ?: return
        ClientIdValidator.validateClientId(
            activity = safeActivity,
            context = safeApplication,
            isPartner = ApiConfig.isPartner()
        ) {
            // Nothing to do
        }
    }

    /**
     * Strips the three tags that addAutoTag can add, so source tags left from earlier captures do
     * not carry into this one. Like addAutoTag, it only acts when auto-tagging of the source is
     * on.
     */
    private fun removeDefaultAutoTags() {
        if (!TortavikLensHelper.settings.autoTagSource) {
            return
        }

        TortavikLensHelper.settings.tags?.removeAll { tag ->
            when (tag) {
                "gallery",
                "browser",
                "camera" -> true
                else -> false
            }
        }
    }

    /**
     * File.createTempFile throws IllegalArgumentException when the prefix is shorter than 3
     * characters, so short display names are padded to that length. A name with no delimiter is used whole as the
     * prefix, and EXTENSION_FALLBACK is used as the extension.
     */
    private fun copyUriToTempFile(uri: Uri): String {
        val ctx = requireContext()
        // A literal name is used when the provider reports no display name.
        val displayName = queryDisplayName(ctx, uri) ?: CaptureFragmentLiterals.`String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`()

        // createTempFile inserts generated digits between prefix and suffix inside the cache
        // directory, so repeated picks of the same name do not collide. The suffix is a literal
        // joined to the text after the last delimiter, or to a literal fallback when there is
        // none.
        val tempFile = File.createTempFile(
            displayName.substringBeforeLast(CaptureFragmentLiterals.`Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`(), displayName).padEnd(3, '_'),
            CaptureFragmentLiterals.`String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`() +
                    displayName.substringAfterLast(
                        CaptureFragmentLiterals.`Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`(),
                        CaptureFragmentLiterals.`String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`(),
                    ),
            requireContext().cacheDir
        )

        @Suppress("BlockingMethodInNonBlockingContext")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }
        // An absolute path is never blank, so processPdf carries on whenever this method returns
        // normally.
        return tempFile.absolutePath
    }

    /**
     * Hides any progress shown by the calling flow, shows the message as a long toast and logs it
     * as an internal-error analytics event.
     */
    private fun showError(message: String) {
        holderActivity?.hideProgress()

        Toast.makeText(
            context,
            message,
            Toast.LENGTH_LONG
        ).show()
        AnalyticsLogger.log(
            AnalyticsEvent.NOTIFICATION_INTERNAL_ERROR,
            context,
            ApiKey.VALUE,
            message
        )
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        var result: String? = null
        // Only the first row is read. The result stays null when there is no row, or when the
        // column index equals the literal sentinel; getColumnIndex returns -1 for a missing
        // column.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (idx != CaptureFragmentLiterals.`Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`()) {
                    result = cursor.getString(idx)
                }
            }
        }
        return result
    }

    /**
     * Returns "" when the uri has no path, the query finds no row, or the query throws.
     * onActivityResult treats "" as a failed pick.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String {
        var filePath = ""
        uri.path?.let { path ->
            val projectionTarget: Uri
            // When the path contains a literal marker, the lookup goes to MediaStore external
            // images, using the part of the document id chosen by split and a literal index as the
            // selection argument. Otherwise the uri itself is queried with no selection.
            val select: String?
            val args: Array<String>?
            if (path.contains(CaptureFragmentLiterals.`String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`())) {
                projectionTarget = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                select = CaptureFragmentLiterals.`String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`()
                args = arrayOf(
                    DocumentsContract.getDocumentId(uri)
                        .split(CaptureFragmentLiterals.`String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`())[CaptureFragmentLiterals.`Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`()]
                )
            } else {
                projectionTarget = uri
                select = null
                args = null
            }
            // Only the query is inside this try. DocumentsContract.getDocumentId runs earlier, in
            // the branch above.
            try {
                val column = CaptureFragmentLiterals.`String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`()
                context.contentResolver
                    .query(projectionTarget, arrayOf(column), select, args, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException when the
                            // column is absent, and the catch below absorbs it.
                            filePath = cursor.getString(cursor.getColumnIndexOrThrow(column))
                        }
                        cursor.close()
                    }
            } catch (ex: Exception) {
                println(ex)
            }
        }
        return filePath
    }

    /**
     * Used for browsed images. The bitmap is read through the content resolver rather than from a
     * file path. When it cannot be loaded, the method returns without setting the busy flag,
     * showing progress or showing an error.
     */
    private fun processImage(uri: Uri) {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val ctx = requireContext()
        loadBitmap(uri, ctx)?.let { bitmap ->
            imageProcessorBusy = CaptureFragmentLiterals.`Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`()
            holderActivity?.showProgress()
            // Sends the bitmap to the processor under instruction code 22.
            sendImageProcessorMessage(
                22,
                bitmap
            )
        }
    }

    /**
     * Used for browsed non-image files. The content is copied into the cache directory and the
     * copy's path is added to the session before the host is notified.
     */
    private fun processPdf(uri: Uri) {
        val pdfFilePath = copyUriToTempFile(uri)
        if (pdfFilePath.isBlank()) {
            return
        }

        SessionManager.addToSession(pdfFilePath)
        (activity as DocumentProcessingListener).onSavePDFDocument()
    }

    /**
     * rotation() animates to an absolute angle, so repeated calls with the same angle leave the
     * four controls where they are.
     */
    private fun rotateIcons(angle: Float) {
        binding.optionsButton.animate().rotation(angle).start()
        binding.cancelButton.animate().rotation(angle).start()
        binding.flashlightToggle.animate().rotation(angle).start()
        binding.circleGalleryImage.animate().rotation(angle).start()
    }

    /**
     * True only when the list size equals a literal and either entry 0 is the check label or the
     * entry at a literal index is the credit card label. onResume and onPause each evaluate it
     * with the list as it stands at that moment.
     */
    private fun isRotationEnabled(): Boolean {
        return documentTypesList.size == CaptureFragmentLiterals.`Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`() &&
                (documentTypesList[0] ==
                        getString(AppStrings.tortavik_lens_check_label)
                        || documentTypesList[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`()] ==
                        getString(AppStrings.tortavik_lens_credit_card_label))
    }

    /**
     * Logs a screen-show event typed with a literal, then a separate camera-show event.
     */
    private fun setUpAnalytics() {
        AnalyticsLogger.log(
            AnalyticsEvent.SCREEN_SHOW,
            context,
            ApiKey.TYPE,
            CaptureFragmentLiterals.`String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`()
        )
        AnalyticsLogger.log(AnalyticsEvent.CAMERA_SHOW, context)
    }

    private fun showAnimation() {
        // Plays the rotate hint only for the check label, and only while the orientation is
        // portrait, upside-down portrait or not yet known.
        if ((orientation == null || orientation == Orientation.PORTRAIT || orientation == Orientation.PORTRAIT_UPSIDE_DOWN) &&
            documentTypesList[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`()] == getString(AppStrings.tortavik_lens_check_label)
        ) {
            val slideAnimation = AnimationUtils.loadAnimation(
                context,
                AnimResourceIds.tortavik_lens_rotate_and_reverse
            )
            binding.rotateIcon.startAnimation(slideAnimation)
        }
    }

    // 1) Instantiate Handler Thread
    // 2) Instantiate ImageProcessor with the Thread's Looper
    //      Also provide the listener so the ImageProcessor can
    //      notify (with data) when it's done processing an image
    private fun startImageProcessor() {
        // start() must come first, because HandlerThread.getLooper() returns null until the thread
        // is alive.
        imageThread = HandlerThread(CaptureFragmentLiterals.`String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`()).also {
            it.start()
            // The processor is built while holding ImageProcessor.lock, so the assignment is
            // serialised with any other code that takes that lock.
            synchronized(ImageProcessor.lock) {
                imageProcessor = ImageProcessor(
                    it.looper,
                    imageProcessorListener
                )
            }
        }
    }

    /**
     * Logs the start event and sends instruction code 9 with a Boolean literal as its payload.
     */
    private fun startLongReceiptStitching() {
        AnalyticsLogger.log(AnalyticsEvent.LONG_RECEIPT_START, context)
        sendImageProcessorMessage(
            9,
            CaptureFragmentLiterals.`Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`()
        )
    }

    /**
     * Logs the end event and sends instruction code 10 with a Boolean literal as its payload.
     */
    private fun stopLongReceiptStitching() {
        AnalyticsLogger.log(AnalyticsEvent.LONG_RECEIPT_END, context)
        sendImageProcessorMessage(
            10,
            CaptureFragmentLiterals.`Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`()
        )
    }

    fun captureDocument() {
        // Ignored while a photo is already in progress, so a second tap cannot start another
        // capture. The busy flag is set before takePhoto is called.
        if (!cameraManager.takingPhoto) {
            imageProcessorBusy = CaptureFragmentLiterals.`Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`()
            cameraManager.takePhoto()
            Logger.d("TRACK_CAMERA", CaptureFragmentLiterals.`String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`())
        }
    }

    /**
     * Called with the quality results of a processed capture. It tags camera captures, then either
     * submits straight away or opens SubmitActivity for review.
     */
    fun checkAutoSubmitDocumentOnCapture(
        blurDetected: Boolean,
        glareDetected: Boolean,
        isCropped: Boolean,
        documentDetected: Boolean
    ) {
        // Gallery and file-browser imports were already tagged by their own flows, so only direct
        // camera captures receive "camera".
        if (!fromGalleryOrBrowse) {
            addAutoTag("camera")
        }
        if (TortavikLensHelper.settings.autoSubmitDocumentOnCapture) {
            if (activity != null) {
                (activity as DocumentProcessingListener).onSaveDocument()
            }
        } else {
            // Nothing happens when the fragment has no context.
            context?.let {
                val intent = Intent(it, SubmitActivity::class.java)
                intent.putExtra(
                    "blur_detected",
                    blurDetected
                )
                intent.putExtra(
                    "glare_detected",
                    glareDetected
                )
                intent.putExtra(
                    "is_cropped",
                    isCropped
                )
                intent.putExtra(
                    "document_detected",
                    documentDetected
                )
                intent.putExtra(
                    "start_overall_time",
                    startTimeForOverallProcess
                )
                intent.putExtra(
                    "start_process_time",
                    startTimeForProcess
                )
                // Started through the activity with request code 321456, so the result goes to the
                // activity's onActivityResult, not to this fragment's.
                activity?.startActivityForResult(
                    intent,
                    321456
                )
            }
        }
    }

    /**
     * Toggles long-receipt stitching. Stopping hides the stitch button, restores the type picker,
     * sends the stop message and shows progress. Starting shows the stitch button, hides the
     * picker and clears the green box before the start message goes out. The new state comes from
     * literals.
     */
    internal fun checkStitching() {
        isStitching?.let {
            if (it) {
                captureFragmentUIManager.hideStitchButton()
                captureFragmentUIManager.showDocumentTypesLayout()
                stopLongReceiptStitching()
                holderActivity?.showProgress()
                isStitching = CaptureFragmentLiterals.`Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`()
            } else {
                captureFragmentUIManager.showStitchButton()
                captureFragmentUIManager.hideDocumentTypesLayout()
                captureFragmentUIManager.clearGreenBox()
                startLongReceiptStitching()
                isStitching = CaptureFragmentLiterals.`Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`()
            }
        }
    }

    fun getDocumentType(): String {
        return when (documentTypeSelected) {
            LONG_RECEIPT -> CaptureFragmentLiterals.`String$branch$when$fun_getDocumentType$class_CaptureFragment`()
            RECEIPT -> CaptureFragmentLiterals.`String$branch_1$when$fun_getDocumentType$class_CaptureFragment`()
            BILL -> CaptureFragmentLiterals.`String$branch_2$when$fun_getDocumentType$class_CaptureFragment`()
            OTHER -> CaptureFragmentLiterals.`String$branch_3$when$fun_getDocumentType$class_CaptureFragment`()
            CREDIT_CARD -> CaptureFragmentLiterals.`String$branch_4$when$fun_getDocumentType$class_CaptureFragment`()
            BUSINESS_CARD -> CaptureFragmentLiterals.`String$branch_5$when$fun_getDocumentType$class_CaptureFragment`()
            CHECK -> CaptureFragmentLiterals.`String$branch_6$when$fun_getDocumentType$class_CaptureFragment`()
            CODE -> CaptureFragmentLiterals.`String$branch_7$when$fun_getDocumentType$class_CaptureFragment`()
            W2 -> CaptureFragmentLiterals.`String$branch_8$when$fun_getDocumentType$class_CaptureFragment`()
            W9 -> CaptureFragmentLiterals.`String$branch_9$when$fun_getDocumentType$class_CaptureFragment`()
            BARCODE -> CaptureFragmentLiterals.`String$branch_10$when$fun_getDocumentType$class_CaptureFragment`()
            BANK_STATEMENTS -> CaptureFragmentLiterals.`String$branch_11$when$fun_getDocumentType$class_CaptureFragment`()
        }
    }

    /**
     * Its value is forwarded to SubmitActivity when auto-submit is off.
     */
    fun setStartTimeForOverallProcess(startTime: Long) {
        startTimeForOverallProcess = startTime
    }

    // Overriding Fragment´s methods

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 is handled. A missing activity, context or data, or any other
        // request code, returns before the gallery-close event is logged.
        if (activity == null || context == null ||
            data == null || requestCode != 2
        ) {
            return
        }

        if (resultCode == Activity.RESULT_OK) {
            data.data?.let { dataUri ->
                AnalyticsLogger.log(AnalyticsEvent.GALLERY_IMPORT_IMAGE, context)
                holderActivity?.showProgress()
                // Progress is shown before the lookup. The error paths below clear it again
                // through showError.
                val path = getPathFromUri(requireContext(), dataUri)
                if (path.isNotEmpty()) {
                    fromGalleryOrBrowse = CaptureFragmentLiterals.`Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`()
                    addAutoTag("gallery")
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    // Decodes from the resolved file path as ARGB_8888. A null result means the
                    // file could not be read or decoded.
                    val inputImage = BitmapFactory.decodeFile(path, options)
                    imageProcessorBusy = CaptureFragmentLiterals.`Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`()
                    inputImage?.let { bitmap ->
                        sendImageProcessorMessage(
                            3,
                            bitmap
                        )
                    } ?: run {
                        // The busy flag set above is cleared, because no message was sent.
                        imageProcessorBusy = false
                        showError(CaptureFragmentLiterals.`String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`())
                    }
                } else {
                    // Reached when getPathFromUri returned "", for example after a failed or empty
                    // query.
                    showError(CaptureFragmentLiterals.`String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`())
                }
            } ?: showError(CaptureFragmentLiterals.`String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`())

        } else {
            // A cancelled or failed pick is also reported as an error.
            showError(CaptureFragmentLiterals.`String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`())
        }
        // Logged for every result that passed the early return, whether it succeeded or not.
        AnalyticsLogger.log(AnalyticsEvent.GALLERY_CLOSE, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image processor and the source-tag cleanup are skipped when the device name contains
        // a literal. onResume then finishes the activity on such devices.
        if (!DeviceNameHelper().getDeviceName()
                .contains(CaptureFragmentLiterals.`String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`())
        ) {
            startImageProcessor()
            removeDefaultAutoTags()
        }
        val safeActivity = activity
        // Requires a host activity and throws when there is none. The holder is kept only for
        // CaptureActivity hosts.
        if (safeActivity != null) {
            if (safeActivity is CaptureActivity) {
                holderActivity = safeActivity
            }
        } else {
            throw RuntimeException(CaptureFragmentLiterals.`String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // When the context is null, preferences stays uninitialised and the executor task below
        // throws.
        context?.let { preferences = AppPreferences(it) }

        // The cache fill runs on a background thread and is not waited for, so the managers below
        // are built while it may still be running. shutdown() lets the queued task finish.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            preferences.fillPreferencesCache()
        }
        executor.shutdown()

        // Inflated with attachToRoot false; the fragment system attaches the returned root.
        binding = CaptureLensFragmentBinding.inflate(inflater, container, false)
        lyStitchingBinding = binding.stitchingLayout
        lytLinearGreenBox = binding.greenBoxLayout

        // CameraManager and the UI manager both take this fragment and read its bindings, so they
        // must be created after the inflate above.
        cameraManager = CameraManager(this)

        captureFragmentUIManager = CaptureFragmentUIManager(this, preferences = preferences)

        cameraManager.handleCameraStreamStates()

        // sensorManager is null when the service is unavailable, and sensor is null on devices
        // without an accelerometer.
        sensorManager = context
            ?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely still handles messages that are already due, then stops the looper.
        imageThread?.quitSafely()
        Logger.d("TRACK_CAMERA", CaptureFragmentLiterals.`String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`())
    }

    override fun onPause() {
        super.onPause()

        // Mirrors the registration in onResume; whether it runs depends on isRotationEnabled() at
        // pause time.
        if (isRotationEnabled()) {
            sensorManager?.unregisterListener(this)
        }

        cameraManager.pauseCamera()
        Logger.d("TRACK_CAMERA", CaptureFragmentLiterals.`String$arg_1$call_d$fun_onPause$class_CaptureFragment`())
    }

    override fun onResume() {
        super.onResume()
        // On devices matching the literal, the camera never starts. A toast is shown and the
        // activity is finished.
        if (!DeviceNameHelper().getDeviceName()
                .contains(CaptureFragmentLiterals.`String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`())
        ) {
            validateClientId()

            cameraManager.startCamera()

            captureFragmentUIManager.onResume()
            Logger.d("TRACK_CAMERA", CaptureFragmentLiterals.`String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`())
        } else {
            context?.let {
                Toast.makeText(
                    it,
                    CaptureFragmentLiterals.`String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`(),
                    Toast.LENGTH_LONG
                ).show()
            }
            activity?.finish()
        }

        // This runs outside the device check above, so the sensor can be registered even on the
        // path that finishes the activity.
        if (isRotationEnabled()) {
            showAnimation()
            sensorManager
                ?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens a session before any document is added. When one already exists, it is kept.
        ensureSessionStarted()

        captureFragmentUIManager.onViewCreated()

        setUpAnalytics()

        setUpDefaultValues()

        // The rotate card always starts hidden. Only a later orientation update can show it.
        binding.rotateCard.visibility = View.GONE

        fromGalleryOrBrowse = CaptureFragmentLiterals.`Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`()
    }

    /**
     * Chooses the orientation by comparing two axes of the accelerometer reading, whose indices
     * come from literals. For readings of -9.0 and 1.0, the first is larger in magnitude, so the
     * portrait pair is chosen, and the sign test against a literal threshold then picks PORTRAIT
     * or PORTRAIT_UPSIDE_DOWN.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        if (event.sensor != sensor) {
            return
        }
        val tempOrientation = if (abs(event.values[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`()]) >
            abs(event.values[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`()])
        ) {
            if (event.values[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`()] >
                CaptureFragmentLiterals.`Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`()
            ) {
                Orientation.PORTRAIT
            } else {
                Orientation.PORTRAIT_UPSIDE_DOWN
            }
        } else {
            if (event.values[CaptureFragmentLiterals.`Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`()] >
                CaptureFragmentLiterals.`Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`()
            ) {
                Orientation.LANDSCAPE_RIGHT
            } else {
                Orientation.LANDSCAPE_LEFT
            }
        }
        // Only a change of orientation reaches the UI. The field is updated here on the callback's
        // thread, and the view work is posted to the main thread.
        if (orientation == null || tempOrientation != orientation) {
            orientation = tempOrientation

            activity?.runOnUiThread {
                updateOrientation()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Nothing to do
    }

    /**
     * Tags the pick as "browser", then sends images through processImage and any other file
     * through processPdf.
     */
    fun processFileSelected(uri: Uri) {
        AnalyticsLogger.log(AnalyticsEvent.BROWSE_IMPORT_DOCUMENT, context)

        fromGalleryOrBrowse = CaptureFragmentLiterals.`Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`()
        addAutoTag("browser")

        val ctx = requireContext()
        if (uri.isImage(ctx)) {
            processImage(uri)
        } else {
            processPdf(uri)
        }
    }

    /**
     * Packs what with the instruction code, arg1 with one of two literal ints chosen by the crop
     * flag, and obj with the payload. When imageProcessor is null, no message is created and
     * nothing is sent.
     */
    fun sendImageProcessorMessage(
        instruction: Int,
        data: Any,
        cropImage: Boolean = CaptureFragmentLiterals.`Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`()
    ) {
        val message = imageProcessor?.obtainMessage()
        message?.let {
            it.what = instruction
            it.arg1 = if (cropImage) CaptureFragmentLiterals.`Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`() else CaptureFragmentLiterals.`Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`()
            it.obj = data
            imageProcessor?.sendMessage(it)
        }
    }

    private fun setUpDefaultValues() {
        // The task runs once after TIMER_DELAY on the timer's own thread and posts the view work
        // to the main thread. That work returns when the
        // fragment is no longer added, and a NullPointerException from views that are gone is
        // ignored.
        val timer = Timer(CaptureFragmentLiterals.`String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(), CaptureFragmentLiterals.`Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`())
        // Cancelling inside run ends the timer thread after this single execution.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                if (!isAdded) {
                    return@runOnUiThread
                }
                try {
                    // When the list holds more entries than a literal and includes the long
                    // receipt label, the picker scrolls to one literal position. Otherwise it
                    // scrolls to another and asks the UI manager to check its first position.
                    if (documentTypesList.size > CaptureFragmentLiterals.`Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`() &&
                        documentTypesList.contains(getString(AppStrings.tortavik_lens_long_receipt_label))
                    ) {
                        binding.documentTypePickerList.smoothScrollToPosition(
                            CaptureFragmentLiterals.`Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`()
                        )
                    } else {
                        binding.documentTypePickerList.smoothScrollToPosition(
                            CaptureFragmentLiterals.`Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`()
                        )
                        captureFragmentUIManager.checkFirstPosition()
                    }
                } catch (exception: NullPointerException) {
                }
                }
            }
        }, CaptureFragmentLiterals.`Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`())
    }

    /**
     * True only while the lifecycle is RESUMED; earlier states and a paused fragment return false.
     */
    fun isFragmentReady(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }
}
