/*
 * Lets the user pick an image or PDF from the device and feeds it into the document session. On
 * attach it registers an activity-result launcher and starts an ACTION_GET_CONTENT picker at once,
 * then routes the returned Uri by type. Images are decoded to a Bitmap and posted as message 3 to
 * an ImageProcessor that runs on a HandlerThread, and its results come back through
 * ImageProcessorListener. Other files are copied into the cache directory and their path is added
 * to SessionManager. onResume must create the thread before the handler, and onDestroy drops both.
 */
package com.tortavik.lens.camera.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.HandlerThread
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.tortavik.lens.camera.extensions.isImage
import com.tortavik.lens.camera.listener.DocumentProcessingListener
import com.tortavik.lens.customviews.contentFragment.ContentFragment
import com.tortavik.lens.extrahelpers.GalleryHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.ClientIdValidator
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.opencv.ImageProcessor
import java.io.File
import java.io.FileOutputStream

/**
 * Fragment for browsing documents or images on the device to add to the documents session.
 *
 * When attached, it launches a document picker for images and PDFs. Picked images are
 * handed to [ImageProcessor] on a background thread and then shown for crop confirmation;
 * picked PDFs are copied to the cache directory and added to the session.
 *
 * @see ContentFragment
 * @see ImageProcessor
 * @see ConfirmFragment
 * @see SessionManager
 */
class DocumentBrowserFragment : ContentFragment() {
    /**
     * Created in onResume only once both imageThread and a context exist, and cleared in
     * onDestroy; while it is null, sendImageProcessorMessage sends nothing.
     */
    private var processorHandler: ImageProcessor? = null
    /**
     * Background thread whose looper drives processorHandler; onDestroy stops it with quitSafely,
     * so messages already due still run before it ends.
     */
    private var imageThread: HandlerThread? = null

    /**
     * Acts only on RESULT_OK: a cancelled picker or a null result is ignored with no feedback,
     * while an OK result without a Uri shows a long toast and stops.
     */
    private fun handleFileSelection(result: ActivityResult?) {
        if (result == null) return
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri == null) {
                Toast.makeText(context, DocumentBrowserFragmentLiterals.`String$arg_1$call_makeText$$this$call_show$branch$if$branch$if_1$fun_checkFileSelected$class_DocumentBrowserFragment`(), Toast.LENGTH_LONG).show()
                return
            }
            handleSelectedUri(uri)
        }
    }

    /**
     * registerForActivityResult is called from onAttach, before the fragment is created, as the
     * Activity Result API requires; the launcher is launched straight away, so the picker opens as
     * soon as the fragment attaches.
     */
    private fun setUpBrowseListener() {
        val fileChooseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleFileSelection(result)
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = DocumentBrowserFragmentLiterals.`String$arg_0$call_setType$fun_$anonymous$$arg_0$call_apply$val_intent$fun_setUpBrowseListener$class_DocumentBrowserFragment`()
            // EXTRA_MIME_TYPES narrows the chooser to images and PDFs, on top of the base type set
            // above.
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            // CATEGORY_OPENABLE limits results to Uris that can be opened as streams, which
            // copyUriToTempFile and decodeBitmapFromUri rely on.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fileChooseLauncher.launch(intent)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        setUpBrowseListener()
        setUpAnalytics()
    }

    /**
     * Result path for request code 2, the same value as PICK_REQUEST_CODE. A Uri that
     * GalleryHelper resolves to a path is loaded through MediaStore and sent for processing as
     * message 3, as in loadImageFromUri. An unresolved path or a cancel closes the screen through
     * onBackPressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = getActivity() ?: return
        if (requestCode == 2) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        val imagePath = data.data
                        if (GalleryHelper.getPath(activity, imagePath) != null) {
                            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, imagePath)
                            showProgress()
                            sendImageProcessorMessage(3, bitmap)
                        } else {
                            activity.onBackPressed()
                        }
                    }
                }
                Activity.RESULT_CANCELED -> activity.onBackPressed()
            }
        }
    }

    /**
     * Order matters: ensureImageProcessorHandler reads imageThread, so the thread must be started
     * first; both calls return early when already set up, so repeated resumes reuse the same
     * thread and handler.
     */
    override fun onResume() {
        super.onResume()
        ensureSession()
        checkClientId()
        ensureWorkerThread()
        ensureImageProcessorHandler()
    }

    private fun ensureSession() {
        if (!SessionManager.hasSession()) {
            SessionManager.startNewSession()
        }
    }

    /**
     * Validation runs only when both activity and application are available, and its boolean
     * result is discarded through NoOpBooleanCallback.
     */
    private fun checkClientId() {
        activity?.let { act ->
            application?.let { app ->
                ClientIdValidator.validateClientId(
                    act,
                    app.applicationContext,
                    ApiConfig.isPartner(),
                    NoOpBooleanCallback
                )
            }
        }
    }

    private fun ensureWorkerThread() {
        if (imageThread != null) return
        // Started immediately so that its looper exists when ensureImageProcessorHandler builds
        // the handler on it.
        imageThread = HandlerThread(DocumentBrowserFragmentLiterals.`String$arg_0$call_$init$$arg_0$call_$set_mImageThread$$branch$if$fun_onResume$class_DocumentBrowserFragment`()).also {
            it.start()
        }
    }

    private fun ensureImageProcessorHandler() {
        val thread = imageThread ?: return
        val ctx = context ?: return
        if (processorHandler != null) return
        processorHandler = ImageProcessor(thread.looper, ImageProcessorListener(ctx, this))
    }

    override fun onDestroy() {
        processorHandler = null
        imageThread?.quitSafely()
        imageThread = null
        super.onDestroy()
    }

    companion object {
        /**
         * The same value that onActivityResult compares requestCode against.
         */
        @JvmField
        val PICK_REQUEST_CODE: Int = 2

        /**
         * Creates a new fragment instance and clears existing session data.
         *
         * Resets the document processing session before the fragment is created.
         *
         * @return New DocumentBrowserFragment instance
         */
        fun startNewSession(): DocumentBrowserFragment {
            // Dropping the old session first means the next onResume finds none, and ensureSession
            // then starts a fresh one.
            SessionManager.dropSession()
            return DocumentBrowserFragment()
        }
    }

    /**
     * Copies the picked content into a new cache file named after its display name and returns the
     * absolute path. For example, a display name of "a" with no dot gives the prefix "a__". If the
     * stream cannot be opened, the file stays empty but its path is still returned.
     */
    private fun copyUriToTempFile(uri: Uri): String {
        val ctx = requireContext()
        val displayName = queryDisplayName(ctx, uri)
            ?: DocumentBrowserFragmentLiterals.`String$branch$when$val_file$fun_createTempFile$class_DocumentBrowserFragment`()
        val sepDot = DocumentBrowserFragmentLiterals.`String$$this$call_plus$val_fileExtension$fun_createTempFile$class_DocumentBrowserFragment`()
        val dot = DocumentBrowserFragmentLiterals.`Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_DocumentBrowserFragment`()
        val sep = DocumentBrowserFragmentLiterals.`Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_DocumentBrowserFragment`()
        val empty = DocumentBrowserFragmentLiterals.`String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_DocumentBrowserFragment`()
        // The prefix is the name before the last dot and the suffix is the extension with its
        // separator; a name without a separator becomes the whole prefix with the empty-extension
        // fallback. createTempFile needs a prefix of at least 3 characters, so a shorter one is
        // padded, and it adds a unique number.
        val tempFile = File.createTempFile(
            displayName.substringBeforeLast(dot, displayName).padEnd(3, '_'),
            sepDot + displayName.substringAfterLast(sep, empty),
            requireContext().cacheDir
        )
        // use closes both streams even if copyTo throws; a null stream from openInputStream skips
        // the copy without error.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }
        return tempFile.absolutePath
    }

    /**
     * Reads the DISPLAY_NAME column from the first row of a query with no projection. It returns
     * null when there is no cursor or no rows, or when the column index equals a constant from
     * DocumentBrowserFragmentLiterals.
     */
    private fun queryDisplayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex =
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != DocumentBrowserFragmentLiterals.`Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_DocumentBrowserFragment`()) {
                    return cursor.getString(columnIndex)
                }
            }
        }
        return null
    }

    /**
     * Decodes the full image with decodeBitmapFromUri; only a successful decode shows progress and
     * posts message 3, so an undecodable file leaves the screen unchanged.
     */
    private fun loadImageFromUri(uri: Uri){
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val ctx = requireContext()
        val bitmap = decodeBitmapFromUri(uri, ctx)
        if (bitmap != null) {
            showProgress()
            sendImageProcessorMessage(3, bitmap)
        }
    }


    /**
     * Adds the copied file's path to the session and notifies the host activity, which must
     * implement DocumentProcessingListener or the cast throws ClassCastException.
     */
    private fun handlePdfUri(uri: Uri) {
        val path = copyUriToTempFile(uri)
        if (path.isNotBlank()) {
            SessionManager.addToSession(path)
            (activity as DocumentProcessingListener).onSavePDFDocument()
        }
    }

    /**
     * Anything isImage rejects goes down the PDF path, since the picker only offers images and
     * PDFs.
     */
    private fun handleSelectedUri(uri: Uri) {
        if (uri.isImage(requireContext())) {
            loadImageFromUri(uri)
        } else {
            handlePdfUri(uri)
        }
    }

    /**
     * Takes the message from processorHandler's pool so that it targets that handler. what carries
     * messageId, obj carries the payload, and arg1 is a fixed constant from
     * DocumentBrowserFragmentLiterals.
     */
    private fun sendImageProcessorMessage(messageId: Int, payload: Any?) {
        val msg = processorHandler?.obtainMessage()?.apply {
            what = messageId
            arg1 = DocumentBrowserFragmentLiterals.`Int$set_arg1$fun_$anonymous$$arg_0$call_also$else$when$val_msg$fun_sendImageProcessorMessage$class_DocumentBrowserFragment`()
            obj = payload
        }
        if (msg != null) {
            processorHandler?.sendMessage(msg)
        }
    }

    /**
     * Logs a screen-shown event on each attach, alongside opening the picker.
     */
    private fun setUpAnalytics() {
        AnalyticsLogger.log(
            AnalyticsEvent.SCREEN_SHOW,
            context,
            ApiKey.TYPE,
            DocumentBrowserFragmentLiterals.`String$arg_3$call_log$fun_setUpAnalytics$class_DocumentBrowserFragment`()
        )
    }
    /**
     * Returns null when the stream cannot be opened or BitmapFactory cannot decode it; the stream
     * is closed after decoding.
     */
    private fun decodeBitmapFromUri(uri: Uri, context: Context): Bitmap? {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }
}
