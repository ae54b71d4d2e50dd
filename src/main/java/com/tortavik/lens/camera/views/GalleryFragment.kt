/*
 * Lets the user pick an image from the gallery, processes it on a background thread, then moves to
 * a confirm-crop screen. The gallery request with code 2 is sent on attach. On resume the fragment
 * makes sure a session exists, starts a HandlerThread once, and builds an ImageProcessor on that
 * thread's looper with a listener bound to the current context. The picked image arrives in
 * onActivityResult, which decodes a bitmap, shows progress and posts message 3 to the processor.
 * The listener's callbacks hide progress, record the result file in the session and open the next
 * fragment.
 */
package com.tortavik.lens.camera.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.HandlerThread
import android.os.Message
import android.provider.MediaStore
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.tortavik.lens.customviews.contentFragment.ContentFragment
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.extrahelpers.GalleryHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.BoxCanvasView
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.helpers.ClientIdValidator
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.opencv.ImageProcessor

class GalleryFragment : ContentFragment() {

    /**
     * Created in onResume and quit in onDestroy.
     */
    private var imageThread: HandlerThread? = null
    private var imageProcessor: ImageProcessor? = null

    // Listener bound to the context that was current when the processor was created
    private fun galleryImageProcessorListener(appContext: Context) = object : CaptureListener {
        // The busy flag is ignored, because this fragment shows progress before posting and hides
        // it in the finish and error callbacks.
        override fun setImageProcessorBusy(isBusy: Boolean) {}

        override val context: Context = appContext

        // Resolved on each read, so it throws if read while the fragment is detached.
        override val activity: FragmentActivity get() = requireActivity()

        // Each read builds a new BoxCanvasView on the captured context.
        override val box: BoxCanvasView get() = BoxCanvasView(appContext)

        @MainThread
        override fun onImageProcessingError() {
            hideProgress()
            Logger.d(
                "TRACK_CAMERA",
                GalleryFragmentLiterals.photoProcessingErrorNameLiteral()
            )
        }

        @MainThread
        override fun onImageProcessingFinish(
            filepath: String,
            autoTaken: Boolean,
            flash: Boolean,
            highlight: Boolean,
            isPdf: Boolean
        ) {
            Logger.d(
                "TRACK_CAMERA",
                GalleryFragmentLiterals.photoProcessingFinishNameLiteral()
            )

            hideProgress()
            // The file path is recorded in the current session before the confirm screen opens.
            SessionManager.addToSession(filepath)

            startFragment(
                ConfirmFragment.createConfirmCropFragment(
                    GalleryFragmentLiterals.unsetIndexLiteral(),
                    autoTaken,
                    false,
                    highlight,
                    isPdf
                ), AnimationsHelper.APPEAR_FROM_RIGHT
            )
        }

        @MainThread
        override fun onRefreshBoxView() {
            box.invalidate()
        }
    }

    /**
     * Posts nothing when the processor is null, for example before the first onResume or after
     * onDestroy.
     */
    private fun sendProcessorMessage(what: Int, payload: Any?) {
        val message: Message? = imageProcessor?.obtainMessage()
        if (message != null) {
            message.what = what
            message.arg1 = GalleryFragmentLiterals.argValueLiteral()
            message.obj = payload
            imageProcessor?.sendMessage(message)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Code 2 here is the only request code that onActivityResult handles.
        GalleryHelper.requestGallery(this, 2)
        setUpAnalytics()
    }

    override fun onResume() {
        super.onResume()
        ensureSession()
        checkClientId()
        // The thread is made once and reused across resumes until onDestroy clears it.
        if (imageThread == null) {
            imageThread = HandlerThread(GalleryFragmentLiterals.workerThreadNameLiteral())
            imageThread?.start()
        }

        // Local copies let the null checks smart-cast the mutable field and the nullable context.
        val localThread = imageThread
        val ctx = context
        if (localThread != null &&
            ctx != null &&
            imageProcessor == null
        ) {
            // Built only once, so the listener keeps the context from this first successful
            // resume.
            imageProcessor = ImageProcessor(
                localThread.looper,
                galleryImageProcessorListener(ctx)
            )
        }
    }

    override fun onDestroy() {
        // Quit stops the looper and drops pending messages; clearing both fields lets a later
        // resume rebuild them.
        imageThread?.quit()
        imageThread = null
        imageProcessor = null
        super.onDestroy()
    }

    private fun ensureSession() {
        if (!SessionManager.hasSession()) {
            SessionManager.startNewSession()
        }
    }

    private fun checkClientId() {
        val act = activity
        if (act != null) {
            val app = application
            if (app != null) {
                // Runs only when both the activity and the application are present; the completion
                // callback does nothing.
                ClientIdValidator.validateClientId(act, app.applicationContext, ApiConfig.isPartner()) {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val act = activity
        if (act != null) {
            if (requestCode == 2) {
                when (resultCode) {
                    // With RESULT_OK but no data, nothing happens and progress is never shown.
                    Activity.RESULT_OK -> if (data != null) {
                        val uri = data.data
                        // A uri the helper cannot turn into a path leaves the screen instead of
                        // being processed.
                        if (GalleryHelper.getPath(act, uri) != null) {
                            // The bitmap is decoded on the main thread before the worker receives
                            // it.
                            val bitmap = MediaStore.Images.Media.getBitmap(act.contentResolver, uri)
                            showProgress()
                            sendProcessorMessage(
                                3, bitmap
                            )
                        } else {
                            act.onBackPressed()
                        }
                    }
                    // Cancelling the picker leaves the screen; any other result code is ignored.
                    Activity.RESULT_CANCELED -> act.onBackPressed()
                    else -> {
                    }
                }
            }
        }
    }

    private fun setUpAnalytics() {
        AnalyticsLogger.log(
            AnalyticsEvent.SCREEN_SHOW,
            context,
            ApiKey.TYPE,
            GalleryFragmentLiterals.logTagLiteral()
        )
    }

    companion object {
        fun startNewSession(): GalleryFragment {
            // The old session is dropped here, so the new fragment's onResume starts a fresh one.
            SessionManager.dropSession()
            return GalleryFragment()
        }
    }
}
