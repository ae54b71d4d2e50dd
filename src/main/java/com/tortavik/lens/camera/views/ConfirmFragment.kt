/*
 * Shows the pages captured in the current session for review before submission, and lets the user
 * delete, crop, rotate, add pages, attach metadata or submit. The factory packs the start position
 * and the detection results into arguments. onCreate reads the start position, and onCreateView
 * runs a fixed setup sequence that builds the page list, shows warning dialogs from those flags
 * and starts a background image processor. SessionManager's first session document and the
 * PhotosAdapter hold the same pages, and every delete or reload changes both at the same index.
 * Menu actions work on the page in `position`, which follows the list's scroll, and submitting is
 * handed to the host activity.
 */
package com.tortavik.lens.camera.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Point
import android.os.Bundle
import android.os.HandlerThread
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.R
import com.tortavik.lens.camera.adapter.PhotosAdapter
import com.tortavik.lens.camera.dialogs.BlurDetectedDialog
import com.tortavik.lens.camera.dialogs.CheckDetectedDialog
import com.tortavik.lens.camera.dialogs.DocumentDetectedDialog
import com.tortavik.lens.camera.dialogs.GlareDetectedDialog
import com.tortavik.lens.camera.dialogs.ImageSizeDialog
import com.tortavik.lens.camera.dialogs.base.GalleryCounterNegativeHandler
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.camera.listener.DocumentProcessingListener
import com.tortavik.lens.cpp.detectors.checks.CheckDetectorController
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.databinding.CropConfirmLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.BoxCanvasView
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.helpers.DialogHelper
import com.tortavik.lens.helpers.DisplayUtils
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.format
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.FilesHelper
import com.tortavik.lens.helpers.ImageRotationTask
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.preferences.AppPreferences
import com.tortavik.lens.opencv.ImageProcessor
import com.tortavik.lens.settings.category.SelectCategoryForScannerFragment
import com.tortavik.lens.settings.costcode.SelectCostCodeFragment
import com.tortavik.lens.settings.customers.SelectCustomerForScannerFragment
import com.tortavik.lens.settings.notes.NotesFragment
import com.tortavik.lens.settings.tags.SelectTagForScannerFragment
import com.tortavik.lens.ui.theme.AppTheme

/**
 * Receives the callbacks from the blur, glare, document, back-of-check and image-size dialogs. The
 * "try again" callbacks remove the page named by the "pos" argument and finish the activity. Most
 * of the "ok" callbacks only clear a preference flag.
 */
class ConfirmFragment : BaseContentFragment(),
        BlurDetectedDialog.BlurDetectionCallback,
        GlareDetectedDialog.GlareDetectedListener,
        DocumentDetectedDialog.DocumentDetectedListener,
        CheckDetectedDialog.BackCheckListener,
        ImageSizeDialog.ImageSizeListener {

    /**
     * Assigned in onCreateView before any setup step reads it. Every view access in this class
     * goes through it.
     */
    lateinit var binding: CropConfirmLensBinding
    /**
     * Created in onCreateView from the context. Nearly every setup step reads or writes it, so it
     * must exist before setUpFragment runs.
     */
    private lateinit var preferences: AppPreferences

    /**
     * File names of the first session document's pages. It is reassigned from SessionManager
     * whenever the adapter is rebuilt or a page is added, and `position` indexes into it.
     */
    private lateinit var list: ArrayList<String>
    /**
     * Created lazily on the imageThread looper by initImageProcessor. It is reused while this
     * fragment lives.
     */
    private var imageProcessor: ImageProcessor? = null
    private var imageThread: HandlerThread? = null
    private var listener: DocumentProcessingListener? = null
    private var fabOpenAnimation: Animation? = null
    private var fabCloseAnimation: Animation? = null
    private var rotateClockAnimation: Animation? = null
    private var rotateAntiClockAnimation: Animation? = null
    private var adapter: PhotosAdapter? = null
    /**
     * Start position taken from the "pos" argument in onCreate. setUpAdapter scrolls to it once
     * and then clears it, so later rebuilds do not jump back to it.
     */
    private var initialPosition: Int? = null
    /**
     * Index of the page the menu actions work on. The scroll listener sets it to the first fully
     * visible item once scrolling stops.
     */
    var position: Int = 0
    private var container: ViewGroup? = null
    /**
     * When true, onPrepareOptionsMenu shows the undo action. It is set after processing finishes
     * and cleared by redoGeometricCorrection.
     */
    private var redoAvailable: Boolean? = false
    private var autoCropped: Boolean? = true
    private var lastFilePath: String? = ""
    /**
     * Starts true because the float menu is laid out expanded. toggleFloatMenu flips it on every
     * tap of fbAdd.
     */
    private var isMenuOpen: Boolean = true
    /**
     * One handler instance is passed to every warning dialog this fragment creates, so they all
     * share it.
     */
    private var dialogController: GalleryCounterNegativeHandler = GalleryCounterNegativeHandler()
    /**
     * Used by the adapter's delete control and by the "try again" callbacks. It removes the same
     * index from the adapter and from the session so both stay aligned, then refreshes the page
     * count label. When no pages remain it drops the session and finishes the activity.
     */
    private val deleteListener: PhotosAdapter.PhotosAdapterCallback = object : PhotosAdapter.PhotosAdapterCallback {
        override fun onDelete(position: Int, uploadItem: String) {
            adapter?.delete(position)
            SessionManager.removeFromSession(position)

            updateStitchLabel()

            if (adapter?.itemCount == 0) {
                startNewCaptureSession()
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances. onCreate sets it to true and
         * onResume clears it, so the overall processing time is logged once per fragment creation
         * rather than on every resume.
         */
        private var doOnce: Boolean = true

        /**
         * Builds the fragment with all inputs in its arguments bundle. Callers that leave out the
         * optional flags get "not blurred, no glare, not cropped, document detected" and zero
         * start times, and zero start times turn off the timing logs.
         */
        fun createConfirmCropFragment(
            position: Int,
            isBlurDetected: Boolean = false,
            isGlareDetected: Boolean = false,
            isCropped: Boolean = false,
            isDocumentDetected: Boolean = true,
            startTimeForOverallProcess: Long = 0L,
            startTimeForProcess: Long = 0L
        ): ConfirmFragment {
            val fragment = ConfirmFragment()
            val bundle = Bundle()
            var pos = position
            // -1 selects the last page of the current session
            if (pos == -1) {
                // The index is the page count of the first session document minus one. For
                // example, three pages give 2. The fallback of 0 applies only when
                // sessionDocuments is null.
                pos = SessionManager.sessionDocuments?.first()?.let { it.getSessionSize() - 1 }
                    ?: 0
            }
            bundle.putInt("pos", pos)
            bundle.putBoolean("blur_detected", isBlurDetected)
            bundle.putBoolean("glare_detected", isGlareDetected)
            bundle.putBoolean("document_detected", isDocumentDetected)
            bundle.putBoolean("is_cropped", isCropped)
            bundle.putLong("start_overall_time", startTimeForOverallProcess)
            bundle.putLong("start_process_time", startTimeForProcess)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sets the persisted gallery counter from the current page count. A non-empty list keeps the
     * counter with resetCounterState false, and an empty list resets it to zero. For example, 3
     * pages store galleryCounter 3.
     */
    private fun applyGeometricCorrection() {
        if (list.size > 0) {
            preferences.resetCounterState = false
            preferences.galleryCounter = list.size
        } else {
            preferences.resetCounterState = true
            preferences.galleryCounter = 0
        }
    }

    /**
     * Starts the handler thread on the first call and builds the processor only once. Repeated
     * calls therefore reuse both. The anonymous CaptureListener ties the processor's results back
     * to this fragment.
     */
    private fun initImageProcessor() {
        if (imageThread == null) {
            imageThread = HandlerThread("ImageProcessorThread").apply {
                start()
            }
        }
        imageThread?.let {
            if (imageProcessor == null) {
                imageProcessor = ImageProcessor(
                    it.looper, object : CaptureListener {
                        // requireActivity throws when the fragment is detached, so this getter
                        // must only be read while the fragment is attached.
                        override val activity: FragmentActivity
                            get() = requireActivity()

                        override val box: BoxCanvasView
                            get() = BoxCanvasView(context)

                        override val context: Context
                            get() = application!!.applicationContext

                        override fun onImageProcessingError() {
                            Logger.d("TRACK_CAMERA", "onImageProcessingError")
                            hideProgress()
                        }

                        // A finished image is added to the session and `list` is reloaded from the
                        // first session document. refreshAtCurrentPosition then rebuilds the list
                        // and turns on undo. The `!!` means a null session list at this point
                        // throws.
                        override fun onImageProcessingFinish(
                            filePath: String,
                            blurDetected: Boolean,
                            glareDetected: Boolean,
                            isCropped: Boolean,
                            documentDetected: Boolean
                        ) {
                            Logger.d("TRACK_CAMERA", "onImageProcessingFinish")
                            hideProgress()

                            SessionManager.addToSession(filePath)

                            list = SessionManager.sessionDocuments?.first()?.files!!

                            refreshAtCurrentPosition(isCropped)
                        }

                        override fun onRefreshBoxView() {
                            Logger.d("TRACK_CAMERA", "onRefreshBoxView")
                        }

                        override fun setImageProcessorBusy(busy: Boolean) {
                        }
                    })
            }
        }
    }

    /**
     * Drops the current session and opens an empty one before finishing the activity, so the next
     * capture starts with no pages.
     */
    private fun startNewCaptureSession() {
        ExportLogsHelper.appendLog("Start new capture session", application?.applicationContext)
        ExportLogsHelper.appendLog("Drop current session", application?.applicationContext)
        SessionManager.dropSession()
        SessionManager.startNewSession()
        activity?.finish()
    }

    /**
     * btnSubmit is a ComposeView. Its composition is disposed when the view tree's lifecycle is
     * destroyed, so it lives with this fragment's view and not with the window.
     */
    private fun loadComposeView() {
        val composeView = binding.btnSubmit
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            AppTheme {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(enabled = composeView.isEnabled) { submit() }
                ) {
                    SubmitButtonContent(this@ConfirmFragment, composeView)
                }
            }
        }
    }

    /**
     * Order matters. setUpPreferences and setUpCrop write the preferences that the menu later
     * reads. setUpViews builds the adapter and fills `list`, and setUpImageSize reads `list`. The
     * processor is started last, after the views exist.
     */
    private fun setUpFragment() {
        setUpToolBar()
        setUpPreferences()
        setUpCrop()
        setUpViews()
        setUpFloatMenuMode()
        setUpBlur()
        setUpGlare()
        setDocumentDetected()
        setUpImageSize()
        setUpAnalytics()
        setCheckDetected()
        initImageProcessor()
    }

    /**
     * Disables the button before saving so a second tap does nothing. It also resets the gallery
     * counter, because a submitted package should not carry its page count into the next capture.
     */
    fun submit() {
        if (binding.btnSubmit.isEnabled) {
            binding.btnSubmit.isEnabled = false
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_PACKAGE_SUBMITTED,
                context,
                ApiKey.SOURCE,
                "button"
            )
            preferences.resetCounterState = true
            preferences.galleryCounter = 0
            saveDocument()
        }
    }

    /**
     * Measures from the "start_process_time" argument. A value of 0 means none was passed and
     * nothing is logged. For example, 1534 ms elapsed gives 1.534 seconds before formatting.
     */
    private fun logSetUpTime() {
        val timeStartProcess =
            arguments?.getLong("start_process_time", 0L) ?: 0L
        if (timeStartProcess != 0L) {
            val timeInSeconds =
                (System.currentTimeMillis() - timeStartProcess).toDouble() / 1000
            ExportLogsHelper.appendLog("Confirm screen set up time: " +
                timeInSeconds.format(2), application
            )
            Logger.d(
                "ConfirmFragment",
                "Confirm screen set up time: " + timeInSeconds.format(2)
            )
        }
    }

    /**
     * Works like logSetUpTime but uses "start_overall_time". It is called from onResume only while
     * doOnce is set.
     */
    private fun logOverallProcessingTime() {
        val timeStartOverall =
            arguments?.getLong("start_overall_time", 0L) ?: 0L
        if (timeStartOverall != 0L) {
            val timeInSeconds =
                (System.currentTimeMillis() - timeStartOverall).toDouble() / 1000
            ExportLogsHelper.appendLog("Overall processing time: " + timeInSeconds.format(2), application
            )
            Logger.d(
                "ConfirmFragment",
                "Overall processing time: " + timeInSeconds.format(2)
            )
        }
    }

    /**
     * Back handling when hosted by SubmitActivity. With two or more pages the user must confirm
     * before the session is dropped. With one page, or none, the session is dropped at once. If
     * the adapter is null nothing happens.
     */
    private fun onBackCaptureActivity() {
        adapter?.let {
            if (it.itemCount > 1) {
                context?.apply {
                    DialogHelper.askConfirm(
                        this,
                        getString(R.string.tortavik_lens_dlg_title_cancel_capturing),
                        getString(R.string.tortavik_lens_dlg_message_cancel_capturing)
                    ) {
                        startNewCaptureSession()
                    }
                }
            } else {
                startNewCaptureSession()
            }
        }
    }

    /**
     * Back handling for any other host. It finishes the activity, after a confirmation when there
     * are two or more pages, but leaves the session in SessionManager as it is.
     */
    private fun onBackGalleryActivity() {
        adapter?.let {
            activity?.let { activity ->
                context?.let { context ->
                    if (it.itemCount > 1) {
                        AnalyticsLogger.log(
                            AnalyticsEvent.CAMERA_CLOSE_CONFIRMATION,
                            context
                        )
                        DialogHelper.askConfirm(
                            context,
                            activity.getString(R.string.tortavik_lens_dlg_title_cancel_capturing),
                            activity.getString(R.string.tortavik_lens_dlg_message_cancel_capturing)
                        ) { activity.finish() }
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the adapter so that changed page files are loaded again, then scrolls back to the
     * given index.
     */
    private fun refreshAtPosition(position: Int) {
        hideProgress()
        setUpAdapter()
        binding.listPhotos.scrollToPosition(position)
    }

    /**
     * Each settings screen below is pushed on the fragment stack, so closing it returns to this
     * screen. setUpFloatMenu reads the chosen values into its labels.
     */
    private fun addNotes() {
        startFragmentWithStacking(
            NotesFragment.create(),
            AnimationsHelper.APPEAR_FROM_BOTTOM
        )
    }

    private fun openCategorySettings() {
        startFragmentWithStacking(
            SelectCategoryForScannerFragment.create(),
            AnimationsHelper.APPEAR_FROM_BOTTOM
        )
    }

    private fun openCostCodeSettings() {
        startFragmentWithStacking(
            SelectCostCodeFragment.create(TortavikLensHelper.settings.costCode),
            AnimationsHelper.APPEAR_FROM_BOTTOM
        )
    }

    private fun openCustomerSettings() {
        startFragmentWithStacking(
            SelectCustomerForScannerFragment.create(),
            AnimationsHelper.APPEAR_FROM_BOTTOM
        )
    }

    private fun openTagSettings() {
        startFragmentWithStacking(
            SelectTagForScannerFragment.create(),
            AnimationsHelper.APPEAR_FROM_BOTTOM
        )
    }

    /**
     * Marks correction as not applied and removes the page at `position` from both the adapter and
     * the session. It adds lastFilePath back to the session, reloads `list`, rebuilds the list at
     * the same index, and hides undo through a menu rebuild.
     */
    private fun redoGeometricCorrection() {
        preferences.setGeometricCorrectionApplied(false)
        adapter?.delete(position)
        SessionManager.removeFromSession(position)
        lastFilePath?.let { SessionManager.addToSession(it) }

        list = SessionManager.sessionDocuments?.first()?.files!!

        setUpAdapter()
        binding.listPhotos.scrollToPosition(position)

        redoAvailable = false
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Called after the image processor finishes. Invalidating the options menu makes
     * onPrepareOptionsMenu run again with the new redoAvailable and autoCropped values.
     */
    private fun refreshAtCurrentPosition(isAutoCropped: Boolean) {
        setUpAdapter()
        redoAvailable = true
        autoCropped = isAutoCropped
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Rotates the file of the current page on a plain background thread. Only the final refresh is
     * posted back to the UI thread. The guard skips a negative position and a position equal to
     * the list size.
     */
    private fun rotateDocument() {
        if (position < 0 || position == list.size) {
            return
        }

        val filePath = list[position]
        context?.let {
            val file = FilesHelper.getFileByName(it, filePath)
            showProgress()
            val thread = Thread {
                try {
                    // doInBackground is called directly on this thread. The call blocks until the
                    // file is rotated, so the refresh only runs after the rotation.
                    ImageRotationTask(file.absolutePath).doInBackground()
                    activity?.runOnUiThread { refreshAtCurrentPositionFinished() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            thread.start()
        }
    }

    /**
     * Only applies when the last session document is a check. Coming back from a back-side
     * capture, the flag is cleared. Otherwise, if back-side scanning is turned on and the document
     * has only its front page, the dialog offers to capture the back.
     */
    private fun setCheckDetected() {
        val lastDocument = SessionManager.sessionDocuments?.last()
        val isCheck = lastDocument?.documentType == DocumentType.CHECK.value
        if (!isCheck) {
            return
        }
        if (CheckDetectorController.isBackSide) {
            // setting back side to false so user can again scan back side of check
            CheckDetectorController.isBackSide = false
        } else {
            val needToScanBackSide = TortavikLensHelper.settings.checksBackIsOn
            if (!needToScanBackSide) {
                return
            }
            val isOneFile =
                SessionManager.sessionDocuments?.last()?.files?.size == 1
            if (isOneFile) {
                // A choice to capture makes onCaptureBackCheck set isBackSide and finish the
                // activity. On the next visit the branch above then clears the flag.
                CheckDetectedDialog(dialogController)
                    .show(childFragmentManager, "check_detected")
            }
        }
    }

    /**
     * The argument defaults to true, so a missing value counts as detected. The analytics status
     * is always logged. The warning needs all three conditions: not detected, the warning setting
     * on, and auto document crop enabled.
     */
    private fun setDocumentDetected() {
        val detected =
            arguments?.getBoolean("document_detected", true) ?: true
        val key = if (detected) "detected" else "not_detected"
        AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_DETECTION_STATUS, context, ApiKey.STATUS, key)
        if (!detected && TortavikLensHelper.settings.showNoDocumentDetectedWarning) {
            if (preferences.autoDocumentDetectCrop) {
                val documentDetectedDialog = DocumentDetectedDialog(dialogController)
                documentDetectedDialog.setAllowSubmitUndetectedDocsIsOn(TortavikLensHelper.settings.allowSubmitUndetectedDocsIsOn)
                documentDetectedDialog.show(childFragmentManager, "document_detected")
            }
        }
    }

    /**
     * Builds a new adapter each time and reloads `list` from the first session document, with an
     * empty list when there is none. The width passed to the adapter is the window width minus
     * twice the list margin. For example, 1080 px with a 16 px margin gives 1048.
     */
    private fun setUpAdapter() {
        context?.let {
            val display = activity?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            val windowWidth = size.x
            val windowHeight = size.y
            val photosAdapter = PhotosAdapter(
                deleteListener,
                windowHeight - DisplayUtils.dpToPx(it, 0),
                windowWidth - 2 * resources.getDimensionPixelSize(R.dimen.tortavik_lens_stitching_list_margin)
            )
            adapter = photosAdapter

            list = SessionManager.sessionDocuments
                ?.first()?.files ?: arrayListOf()

            ExportLogsHelper.appendLog("Pages in session: " + list.size, it)

            binding.listPhotos.adapter = photosAdapter
            binding.listPhotos.setHasFixedSize(true)
            val layoutManager = LinearLayoutManagerWrapper(it)
            binding.listPhotos.layoutManager = layoutManager

            // Scrolls to the start position only on the first build, because initialPosition is
            // cleared right after.
            initialPosition?.let { pos ->
                binding.listPhotos.scrollToPosition(pos)
            }

            initialPosition = null
            binding.listPhotos.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                        // shown. The range check keeps that from reaching `position`. The menu is
                        // rebuilt so the page counter shows the new index.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                            val visiblePosition = manager.findFirstCompletelyVisibleItemPosition()
                            if (visiblePosition in 0 until photosAdapter.itemCount) {
                                position = visiblePosition
                                requireActivity().invalidateOptionsMenu()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Reads the blur flag, defaulting to false, and always logs its status. The dialog appears
     * only when blur was found, a context exists and blur detection is on in preferences.
     */
    private fun setUpBlur() {
        val blurDetected =
            arguments?.getBoolean("blur_detected", false) ?: false

        val key = if (blurDetected) "detected" else "not_detected"

        AnalyticsLogger.log(AnalyticsEvent.SUBMIT_BLUR_ALERT_SHOW, context, ApiKey.STATUS, key)

        if (blurDetected && context != null) {
            if (preferences.blurDetection) {
                val dialog = BlurDetectedDialog(dialogController)
                dialog.setAllowSubmitUndetectedDocsIsOn(TortavikLensHelper.settings.allowSubmitUndetectedDocsIsOn)
                dialog.show(childFragmentManager, "blur_detected")
            }
        }
    }

    /**
     * Copies the cropped flag into the preferences and into autoCropped. onPrepareOptionsMenu
     * reads autoCropped.
     */
    private fun setUpCrop() {
        val isAutoCropped =
            arguments?.getBoolean("is_cropped", false) ?: false
        preferences.isAutoCropped = isAutoCropped
        autoCropped = isAutoCropped
    }

    /**
     * Loads the four float menu animations and tints every button with the secondary color. It
     * then shows one row for each enabled metadata option, counting them in `options`, and wires
     * each button and its label to the same action.
     */
    private fun setUpFloatMenu() {
        fabCloseAnimation = AnimationUtils.loadAnimation(context, R.anim.tortavik_lens_fab_close)
        fabOpenAnimation = AnimationUtils.loadAnimation(context, R.anim.tortavik_lens_fab_open)
        rotateClockAnimation = AnimationUtils.loadAnimation(context, R.anim.tortavik_lens_fab_rotate_clock)
        rotateAntiClockAnimation =
            AnimationUtils.loadAnimation(context, R.anim.tortavik_lens_fab_rotate_anticlock)
        context?.let {
            // Both the active state and the default state get the same secondary color, so the
            // tint is the same whatever the state.
            val colorStates =
                arrayOf(intArrayOf(android.R.attr.state_active), intArrayOf())
            val secondaryColor = ThemeHelper.getSecondaryColorFromTortavikSettings(it)
            val colors = intArrayOf(
                secondaryColor,
                secondaryColor
            )
            val colorStateList = ColorStateList(colorStates, colors)

            binding.fbExtraData.setBackgroundTintList(colorStateList)
            binding.fbCostCode.setBackgroundTintList(colorStateList)
            binding.fbProject.setBackgroundTintList(colorStateList)
            binding.fbCategory.setBackgroundTintList(colorStateList)
            binding.fbTag.setBackgroundTintList(colorStateList)
            binding.fbSubmit.setBackgroundTintList(colorStateList)
            binding.fbAdd.setBackgroundTintList(colorStateList)
        }

        var options = 0
        var optionsAddNotes = 0

        if (preferences.collectCategory) {
            binding.lyCategory.visibility = View.VISIBLE
            if (TortavikLensHelper.settings.category != null) {
                binding.tvCategory.text = TortavikLensHelper.settings.category?.name
            }
            options = options.inc()
        } else {
            binding.lyCategory.visibility = View.GONE
        }

        if (preferences.collectTag) {
            binding.lyTag.visibility = View.VISIBLE
            if (!TortavikLensHelper.settings.tagsSelected.isNullOrEmpty()) {
                binding.tvTag.text =
                    TortavikLensHelper.settings.tagsSelected?.joinToString { it }
            }
            options = options.inc()
        } else {
            binding.lyTag.visibility = View.GONE
        }

        if (preferences.collectProjectCustomer) {
            binding.lyProject.visibility = View.VISIBLE
            if (TortavikLensHelper.settings.customer != null) {
                binding.tvProject.text = TortavikLensHelper.settings.customer?.name
            }
            options = options.inc()
        } else {
            binding.lyProject.visibility = View.GONE
        }

        if (preferences.collectCostCodes) {
            binding.lyCostCodes.visibility = View.VISIBLE
            if (TortavikLensHelper.settings.costCode != null) {
                binding.tvCostCode.text = TortavikLensHelper.settings.costCode?.getJobFormat()
            }
            options = options.inc()
        } else {
            binding.lyCostCodes.visibility = View.GONE
        }

        // Notes and external id share lyExtraData and tvExtraData. When both are enabled the
        // external id block runs second and overwrites the notes text. The check below then swaps
        // in the shared "extra data" title.
        if (preferences.collectNotes) {
            binding.lyExtraData.visibility = View.VISIBLE
            binding.tvExtraData.text = getString(R.string.tortavik_lens_add_notes_scanner)
            if (TortavikLensHelper.settings.notes != null) {
                binding.tvExtraData.text = TortavikLensHelper.settings.notes
            }
            options = options.inc()
            optionsAddNotes = optionsAddNotes.inc()
        } else {
            binding.lyExtraData.visibility = View.GONE
        }

        if (preferences.collectExternalId) {
            binding.lyExtraData.visibility = View.VISIBLE
            binding.tvExtraData.text = getString(R.string.tortavik_lens_add_external_id)
            if (TortavikLensHelper.settings.externalId != null) {
                binding.tvExtraData.text = TortavikLensHelper.settings.externalId
            }
            options = options.inc()
            optionsAddNotes = optionsAddNotes.inc()
        }

        // With at least one metadata option the float menu replaces the bottom bar. With none the
        // plain bottom bar stays. For example, category and tag enabled give options 2, so the
        // float menu is shown.
        if (options > 0) {
            // enable middle menu item
            binding.rlFloatMenu.visibility = View.VISIBLE
            binding.bottom.visibility = View.INVISIBLE
        } else {
            binding.rlFloatMenu.visibility = View.INVISIBLE
            binding.bottom.visibility = View.VISIBLE
        }

        if (optionsAddNotes > 1) {
            // notes and external id share one entry titled as extra data
            binding.tvExtraData.text = getString(R.string.tortavik_lens_add_extra_data_scanner)
        }

        binding.fbAdd.setOnClickListener {
            toggleFloatMenu()
        }
        binding.fbSubmit.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.SUBMIT_PACKAGE_SUBMITTED, context)
            saveDocument()
        }
        binding.fbCategory.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_CATEGORY, context)
            openCategorySettings()
        }
        binding.fbProject.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_CUSTOMER, context)
            openCustomerSettings()
        }
        binding.fbCostCode.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_COST_CODE, context)
            openCostCodeSettings()
        }
        binding.fbTag.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_TAG, context)
            openTagSettings()
        }
        binding.fbExtraData.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_NOTES, context)
            addNotes()
        }

        binding.tvSubmit.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.SUBMIT_PACKAGE_SUBMITTED, context)
            saveDocument()
        }
        binding.tvCategory.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_CATEGORY, context)
            openCategorySettings()
        }
        binding.tvProject.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_CUSTOMER, context)
            openCustomerSettings()
        }
        binding.tvCostCode.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_COST_CODE, context)
            openCostCodeSettings()
        }
        binding.tvTag.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_TAG, context)
            openTagSettings()
        }
        binding.tvExtraData.setOnClickListener {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_ADD_NOTES, context)
            addNotes()
        }
    }

    /**
     * Runs the close animations and hides the labels when the menu is open, and the reverse when
     * it is closed. The click state of the buttons changes with it, so hidden buttons do not
     * respond.
     */
    private fun toggleFloatMenu() {
        if (isMenuOpen) {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_EXPAND, context)
            binding.fbCategory.startAnimation(fabCloseAnimation)
            binding.fbTag.startAnimation(fabCloseAnimation)
            binding.fbSubmit.startAnimation(fabCloseAnimation)
            binding.fbProject.startAnimation(fabCloseAnimation)
            binding.fbCostCode.startAnimation(fabCloseAnimation)
            binding.fbExtraData.startAnimation(fabCloseAnimation)

            binding.tvCategory.visibility = View.INVISIBLE
            binding.tvTag.visibility = View.INVISIBLE
            binding.tvProject.visibility = View.INVISIBLE
            binding.tvCostCode.visibility = View.INVISIBLE
            binding.tvSubmit.visibility = View.INVISIBLE
            binding.tvExtraData.visibility = View.INVISIBLE

            binding.fbCategory.isClickable = false
            binding.fbTag.isClickable = false
            binding.fbSubmit.isClickable = false
            binding.fbProject.isClickable = false
            binding.fbCostCode.isClickable = false
            binding.fbAdd.startAnimation(rotateClockAnimation)
            isMenuOpen = false
        } else {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_COLLAPSE, context)
            binding.fbCategory.startAnimation(fabOpenAnimation)
            binding.fbTag.startAnimation(fabOpenAnimation)
            binding.fbSubmit.startAnimation(fabOpenAnimation)
            binding.fbProject.startAnimation(fabOpenAnimation)
            binding.fbCostCode.startAnimation(fabOpenAnimation)
            binding.fbExtraData.startAnimation(fabOpenAnimation)

            binding.tvCategory.visibility = View.VISIBLE
            binding.tvTag.visibility = View.VISIBLE
            binding.tvProject.visibility = View.VISIBLE
            binding.tvCostCode.visibility = View.VISIBLE
            binding.tvSubmit.visibility = View.VISIBLE
            binding.tvExtraData.visibility = View.VISIBLE

            binding.fbCategory.isClickable = true
            binding.fbTag.isClickable = true
            binding.fbSubmit.isClickable = true
            binding.fbProject.isClickable = true
            binding.fbCostCode.isClickable = true
            binding.fbAdd.startAnimation(rotateAntiClockAnimation)
            isMenuOpen = true
        }
    }

    /**
     * Follows the same pattern as setUpBlur with the glare flag and the glare detection
     * preference. The status is logged under SETTINGS_GLARE_DETECTION_CHANGED.
     */
    private fun setUpGlare() {
        val glareDetected =
            arguments?.getBoolean("glare_detected", false) ?: false

        val key = if (glareDetected) "detected" else "not_detected"

        AnalyticsLogger.log(AnalyticsEvent.SETTINGS_GLARE_DETECTION_CHANGED, context, ApiKey.STATUS, key)

        if (glareDetected && context != null) {
            if (preferences.glareDetection) {
                val dialog = GlareDetectedDialog(dialogController)
                dialog.setAllowSubmitUndetectedDocsIsOn(TortavikLensHelper.settings.allowSubmitUndetectedDocsIsOn)
                dialog.show(childFragmentManager, "glare_detected")
            }
        }
    }

    /**
     * Decodes the last page in full to read its size. The dialog appears when either side is below
     * 200 pixels. For example, 180×640 triggers it and 200×200 does not. A file that cannot be
     * decoded shows nothing.
     */
    private fun setUpImageSize() {
        if (list.isNotEmpty()) {
            val last = list.last()
            val context = getContext()
            if (context != null) {
                // get size of image: width and height
                val bitmap = BitmapFactory.decodeFile(FilesHelper.getFileByName(context, last).absolutePath)
                if (bitmap != null &&
                        (bitmap.width < 200 || bitmap.height < 200)) {
                    val dialog = ImageSizeDialog(dialogController)
                    dialog.show(childFragmentManager, "image_size")
                }
            }
        }
    }

    /**
     * With the float menu setting off, the float menu is hidden and the bottom bar is used, and
     * none of the float menu's animations or listeners are set up.
     */
    private fun setUpFloatMenuMode() {
        if (TortavikLensHelper.settings.floatMenu) {
            AnalyticsLogger.log(AnalyticsEvent.UPFRONT_SHOW, context)
            setUpFloatMenu()
        } else {
            binding.rlFloatMenu.visibility = View.INVISIBLE
            binding.bottom.visibility = View.VISIBLE
        }
    }

    /**
     * The stitch hint shows only while stitchToastCount is 0, then the count goes to 1. With
     * stitching off the hint is hidden and the count is set to the old value plus one. For
     * example, a count of 0 ends at 1 either way. Correction and blur flags are reset for this
     * screen.
     */
    private fun setUpPreferences() {
        val stitchToastCount = preferences.stitchToastCount
        if (stitchToastCount >= 1) {
            binding.snackbar.visibility = View.GONE
        } else {
            binding.snackbar.visibility = View.VISIBLE
            preferences.stitchToastCount = 1 + stitchToastCount
        }
        if (!TortavikLensHelper.settings.stitchIsOn) {
            preferences.stitchToastCount = stitchToastCount + 1
            binding.snackbar.visibility = View.GONE
        }
        preferences.setGeometricCorrectionApplied(false)
        preferences.blurDetected = false
    }

    /**
     * The host activity must be a BaseContentHolderActivity, or the cast throws. The close icon
     * goes through onBack and then sets resetCounterState.
     */
    private fun setUpToolBar() {
        (activity as BaseContentHolderActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_tortavik_lens_close)
        binding.toolbar.setNavigationOnClickListener {
            onBack(false)
            preferences.resetCounterState = true
        }
        activity?.let { ThemeHelper.setSecondaryColorToStatusBar(it) }
    }

    /**
     * Returns early when there is no context or no container from onCreateView, and then the
     * adapter and button listeners are not set. btnStitch finishes the activity so the user goes
     * back to capture to add a page.
     */
    private fun setUpViews() {
        if (context == null) return
        val localContainer = this.container ?: return
        setUpAdapter()
        updateStitchLabel()
        binding.toolbar.inflateMenu(R.menu.menu_confirm)
        binding.btnStitch.setOnClickListener {
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_ADD_DOCUMENT,
                localContainer.context,
                ApiKey.SOURCE,
                "button"
            )
            ExportLogsHelper.appendLog("Add document", application?.applicationContext)
            activity?.finish()
        }
        binding.btnSubmit.setOnClickListener {
            if (binding.btnSubmit.isEnabled) {
                binding.btnSubmit.isEnabled = false
                AnalyticsLogger.log(
                    AnalyticsEvent.SUBMIT_PACKAGE_SUBMITTED,
                    localContainer.context,
                    ApiKey.SOURCE,
                    "button"
                )
                saveDocument()
            }
        }
        binding.close.setOnClickListener {
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_CLOSE,
                localContainer.context,
                ApiKey.SOURCE,
                "button"
            )
            binding.snackbar.visibility = View.GONE
        }
    }

    /**
     * Appends the page count when there are pages. For example, three items give the label
     * followed by " (3)". Nothing changes when the adapter is not built yet.
     */
    private fun updateStitchLabel() {
        val photosAdapter = adapter ?: return

        if (photosAdapter.itemCount > 0) {
            val label =
                getString(R.string.tortavik_lens_stitch_another_photo) + " (" + photosAdapter.itemCount + ")"
            binding.textViewStitch.text = label
        } else {
            binding.textViewStitch.text = getString(R.string.tortavik_lens_stitch_another_photo)
        }
    }

    /**
     * Asks for confirmation, then removes the current page from the adapter and the session
     * together, as deleteListener does. It logs "confirm" or "cancel" under the same analytics
     * event.
     */
    fun delete() {
        context?.let {
            DialogHelper.askConfirm(
                it, "",
                getString(R.string.tortavik_lens_delete_document), {
                    Logger.d("ConfirmFragment", "Delete page at position " + position)
                    AnalyticsLogger.log(
                        AnalyticsEvent.SUBMIT_DOCUMENT_REMOVE,
                        context,
                        ApiKey.ACTION,
                        "confirm"
                    )
                    adapter?.delete(position)
                    SessionManager.removeFromSession(position)

                    updateStitchLabel()

                    // no pages left: start over with a new capture session
                    if (adapter?.itemCount == 0) {
                        startNewCaptureSession()
                    }
                }, {
                    // User cancelled the dialog
                    AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_REMOVE, context, ApiKey.ACTION, "cancel")
                })
        }
    }

    /**
     * Opens the manual crop screen for the current page's file. The guard prevents an index beyond
     * `list`.
     */
    fun edit() {
        if (list.isNotEmpty() && position < list.size) {
            val filePath = list[position]
            val fragment = CropFingerImageFragment.createCropFingerImageFragment(filePath, position)
            startFragment(fragment, AnimationsHelper.APPEAR_FROM_RIGHT)
        }
    }

    /**
     * The host becomes the save listener only when it implements DocumentProcessingListener. If it
     * does not, saveDocument does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity is DocumentProcessingListener) {
            listener = activity as DocumentProcessingListener
        }
    }

    /**
     * Always returns true, so the back event counts as handled whichever host branch runs.
     */
    override fun onBack(soft: Boolean): Boolean {
        hideProgress()

        if (activity is SubmitActivity) {
            onBackCaptureActivity()
        } else {
            onBackGalleryActivity()
        }

        return true
    }

    override fun onCancelBackCheck(): Boolean {
        // setting back side to false so user can again scan back side of check
        CheckDetectorController.isBackSide = false
        return true
    }

    /**
     * Setting the flag before finishing tells the next confirm screen that this visit follows a
     * back-side capture, which setCheckDetected then clears.
     */
    override fun onCaptureBackCheck(): Boolean {
        CheckDetectorController.isBackSide = true
        activity?.finish()
        return true
    }

    /**
     * Resets the shared doOnce for this instance. getInt returns 0 when "pos" is missing, so the
     * list then starts at the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        doOnce = true
        initialPosition = arguments?.getInt("pos")
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Inflates the menu again and tints the navigation icon and each item icon with the day or
     * night toolbar color from settings. Color.parseColor throws on a color string it cannot
     * parse.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_confirm, menu)

        // tint icons
        val ctx = requireContext()
        val filter: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            if (ctx.isNightModeActive()) {
                Color.parseColor(TortavikLensHelper.settings.toolbarIconsDarkColor)
            } else {
                Color.parseColor(TortavikLensHelper.settings.toolbarIconsColor)
            }, BlendModeCompat.SRC_ATOP
        )

        // mutate() gives the icon its own drawable state, so the color filter does not spread to
        // other users of the same drawable.
        binding.toolbar.navigationIcon?.mutate()
        val navRedrawable = binding.toolbar.getNavigationIcon()
        navRedrawable?.colorFilter = filter

        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i).icon
            if (item != null) {
                item.mutate()
                item.colorFilter = filter
            }
        }
    }

    /**
     * Preferences are created before setUpFragment because the setup steps read them. The
     * container is kept for setUpViews, which uses it as a precondition and for its context.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let { preferences = AppPreferences(it) }
        binding = CropConfirmLensBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        this.container = container
        setUpFragment()
        logSetUpTime()
        loadComposeView()

        return binding.root
    }

    override fun onOkBlurDetectionClicked(): Boolean {
        preferences.blurDetected = false
        return true
    }

    override fun onOkDocumentDetectionClicked(): Boolean {
        preferences.documentDetected = false
        return true
    }

    /**
     * Every branch falls through to the superclass call, so the handled items are not reported as
     * consumed from here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_stitch -> {
                AnalyticsLogger.log(
                    AnalyticsEvent.SUBMIT_ADD_DOCUMENT,
                    context,
                    ApiKey.DOCUMENT_QUEUE,
                    adapter?.itemCount.toString()
                )
                ExportLogsHelper.appendLog("Add document from menu", application?.applicationContext)
                // Keeps the gallery counter when going back to add another page. submit() instead
                // resets it.
                preferences.resetCounterState = false
                activity?.finish()
            }
            R.id.menu_delete -> {
                AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_REMOVE, context, ApiKey.INDEX, position.toString())
                delete()
            }
            R.id.menu_edit -> {
                AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_CROP, context, ApiKey.INDEX, position.toString())
                edit()
            }
            R.id.menu_magic -> {
                geometricCorrection()
            }
            R.id.menu_redo -> {
                redoGeometricCorrection()
            }
            R.id.menu_rotate -> {
                AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_ROTATE, context, ApiKey.INDEX, position.toString())
                rotateDocument()
            }
            R.id.menu_logs -> {
                AnalyticsLogger.log(AnalyticsEvent.SUBMIT_SHARE_LOGS, context)
                shareLogs()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val stitchCounter = menu.findItem(R.id.menu_manual_stitching_counter)
        val actionAddPage = menu.findItem(R.id.menu_stitch)
        val actionGeometricCorrection = menu.findItem(R.id.menu_magic)
        val actionUndoSnap = menu.findItem(R.id.menu_redo)
        val actionEdit = menu.findItem(R.id.menu_edit)
        val actionRotate = menu.findItem(R.id.menu_rotate)
        val actionLogs = menu.findItem(R.id.menu_logs)

        // The counter shows only with two or more pages, as a 1-based fraction tinted with
        // colorControlNormal. For example, position 1 of 3 pages reads "2/3".
        if (list.size > 1) {
            stitchCounter?.isVisible = true
            val typedValue = TypedValue()
            requireActivity().theme?.resolveAttribute(R.attr.colorControlNormal, typedValue, true)
            val color: Int? = context?.getColor(typedValue.resourceId)
            color?.let {
                val fraction =
                    "${position + 1}" + "/" + list.size
                val spannable =
                    SpannableString(fraction)
                spannable.setSpan(
                    ForegroundColorSpan(it),
                    0,
                    spannable.length,
                    0
                )
                stitchCounter?.title = spannable
            }
        } else {
            stitchCounter?.isVisible = false
        }

        autoCropped?.let {
            if (!it) {
                actionGeometricCorrection.isVisible = false
            } else {
                actionGeometricCorrection.isVisible = preferences.geometricCorrection
            }
        }

        redoAvailable?.let {
            if (it) {
                actionGeometricCorrection.isVisible = false
                actionUndoSnap.isVisible = true
            } else {
                actionGeometricCorrection.isVisible = true
                actionUndoSnap.isVisible = false
            }
        }

        actionGeometricCorrection.isVisible = false

        // With stitching on, "add page" shows below four pages. A check allows it only below two,
        // front and back. For example, 1 page of a check shows it and 2 pages hide it.
        adapter?.let {
            if (TortavikLensHelper.settings.stitchIsOn) {
                actionAddPage.isVisible = it.itemCount < 4

                val lastDocument = SessionManager.sessionDocuments?.last()
                val isCheck = lastDocument?.documentType == DocumentType.CHECK.value
                if (isCheck) {
                    actionAddPage.isVisible = !(it.itemCount >= 2)
                }
            } else {
                actionAddPage.isVisible = false
            }
        }

        // The hidden logs flag always shows the share logs action. Otherwise the settings decide.
        if (preferences.isSecretLogsOn) {
            actionLogs.isVisible = true
        } else {
            actionLogs.isVisible = TortavikLensHelper.settings.shareLogsIsOn
        }

        actionEdit.isVisible = TortavikLensHelper.settings.manualCropIsOn
        actionRotate.isVisible = TortavikLensHelper.settings.rotateDocIsOn
    }

    /**
     * doOnce is only cleared here, so the overall time is logged on the first resume after
     * onCreate and not after later dialogs or screens return.
     */
    override fun onResume() {
        super.onResume()
        if (doOnce) {
            logOverallProcessingTime()
            doOnce = false
        }
    }

    /**
     * Records the page count in the gallery counter, while the page to retry is still counted,
     * then removes the page named by the "pos" argument and finishes the activity so the user can
     * capture it again.
     */
    override fun onTryAgainBlurDetectionClicked(): Boolean {
        applyGeometricCorrection()

        preferences.blurDetected = false

        arguments?.let {
            val viewPosition = it.getInt("pos")
            adapter?.let {
                // An empty path from the adapter means there is no page at that index, so nothing
                // is deleted.
                val filePath = it.getItemByPosition(viewPosition)
                if (filePath.isNotEmpty()) {
                    deleteListener.onDelete(viewPosition, filePath)
                }
            }
        }
        activity?.finish()

        return true
    }

    /**
     * Clears the document detected flag, then removes the page from the "pos" argument and
     * finishes, the same way the blur retry does.
     */
    override fun onTryAgainDocumentDetectionClicked(): Boolean {
        preferences.documentDetected = false

        arguments?.let {
            val viewPosition = it.getInt("pos")
            adapter?.let {
                val filePath = it.getItemByPosition(viewPosition)
                if (filePath.isNotEmpty()) {
                    deleteListener.onDelete(viewPosition, filePath)
                }
            }
        }
        activity?.finish()

        return true
    }

    override fun onTryAgainGlareDetectionClicked(): Boolean {

        // This clears the glare detected flag before the page is removed.
        arguments?.putBoolean("glare_detected", false)

        arguments?.let {
            val viewPosition = it.getInt("pos")
            adapter?.let {
                val filePath = it.getItemByPosition(viewPosition)
                if (filePath.isNotEmpty()) {
                    deleteListener.onDelete(viewPosition, filePath)
                }
            }
        }
        activity?.finish()

        return true
    }

    /**
     * Clears the blur flag rather than an image size flag, then removes the page from "pos" and
     * finishes the activity.
     */
    override fun onTryAgainImageSizeClicked(): Boolean {
        preferences.blurDetected = false

        arguments?.let {
            val viewPosition = it.getInt("pos")
            adapter?.let {
                val filePath = it.getItemByPosition(viewPosition)
                if (filePath.isNotEmpty()) {
                    deleteListener.onDelete(viewPosition, filePath)
                }
            }
        }
        activity?.finish()

        return true
    }

    /**
     * Only stores the flag that correction is applied. The page list and the menu are left as they
     * are.
     */
    private fun geometricCorrection() {
        preferences.setGeometricCorrectionApplied(true)
    }

    /**
     * Hands the save to the host activity. Nothing happens when onAttach found no
     * DocumentProcessingListener.
     */
    private fun saveDocument() {
        listener?.onSaveDocument()
    }

    /**
     * Runs on the UI thread after a rotation. It hides the progress indicator and reloads the list
     * at the current page.
     */
    private fun refreshAtCurrentPositionFinished() {
        refreshAtPosition(position)
    }

    private fun setUpAnalytics() {
        AnalyticsLogger.log(AnalyticsEvent.SCREEN_SHOW, getContext(), ApiKey.TYPE, "confirm")
    }

    /**
     * Needs both the activity and a context. When the fragment is detached nothing is shared.
     */
    private fun shareLogs() {
        activity?.let { activity ->
            context?.apply { ExportLogsHelper.shareDeveloperMultipleLogs(activity, this) }
        }
    }

    override fun onOkGlareDetectionClicked(): Boolean {
        return true
    }

    override fun onOkImageSizeClicked(): Boolean {
        return true
    }
}
