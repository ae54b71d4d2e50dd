/*
 * Drives the camera capture screen's on-screen controls for a CaptureFragment, reading and writing
 * AppPreferences and the global TortavikLensHelper.settings. The fragment calls onViewCreated and
 * onResume to wire listeners, rebuild the document-type picker and restore counters, zoom, torch
 * and hands-free state. The picker's selection flows through switchDocumentTypes into the
 * fragment's documentTypeSelected, which captureOrStitch later reads to choose between stitching
 * and a single capture. For stitched captures, heightAnimation grows the preview image or scroll
 * view as each taller stitched bitmap arrives, tracking progress in lastStitchHeight.
 */
package com.tortavik.lens.camera.capture

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.tortavik.lens.customviews.focusview.FocusView
import com.tortavik.lens.customviews.horizontalPickerView.SliderLayoutManager
import com.tortavik.lens.extrahelpers.GalleryHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.DialogHelper
import com.tortavik.lens.helpers.DisplayMetricsHelper
import com.tortavik.lens.helpers.DisplayUtils
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.preferences.AppPreferences
import com.tortavik.lens.settings.settings.SettingsActionListener
import com.tortavik.lens.settings.settings.SettingsBottomSheet
import com.tortavik.lens.camera.capture.CaptureFragment.DocumentType as DocumentType2
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.customviews.horizontalPickerView.SliderAdapter
import app.resource.ids.AnimResourceIds
import app.resource.ids.AppStrings
import app.resource.ids.DrawableIds

/**
 * Holds no view state of its own beyond the focus view, the last stitch height and the last
 * handled picker index; everything else lives in the fragment, its bindings and the preferences.
 * As a SettingsActionListener it receives callbacks from the settings sheet it opens.
 */
internal class CaptureFragmentUIManager(
    private val captureFragment: CaptureFragment,
    private val preferences: AppPreferences
) : SettingsActionListener {

    companion object

    /**
     * Both bindings are read once when the manager is built and never reassigned here, so a
     * binding the fragment creates later is not seen by this instance.
     */
    private var binding = captureFragment.binding
    private var lyStitchingBinding = captureFragment.lyStitchingBinding
    /**
     * Replaced by a fresh FocusView on each updateFocusView call; the previous one is only
     * invalidated.
     */
    private var focusView: FocusView? = null
    /**
     * Tallest scaled stitch height handled so far, in pixels; only heightAnimation reads or writes
     * it, and it starts at zero so the first stitch takes the no-animation path.
     */
    private var lastStitchHeight: Float = 0F

    // -1 until a document type position has been handled
    private var lastDocumentTypePosition = -1

    /**
     * Assigning onCameraReady replaces any earlier callback, so the stored zoom level is reapplied
     * each time the camera reports ready.
     */
    init {
        captureFragment.cameraManager.onCameraReady = {
            applyZoomLevel()
        }
    }

    /**
     * Maps the label at firstIndex back to its enum by comparing localized strings; unlike
     * switchDocumentTypes it changes no overlay and logs nothing. If the label matches no branch,
     * documentTypeSelected keeps its current value.
     */
    internal fun checkFirstPosition() {
        if (captureFragment.documentTypesList.isNotEmpty()) {
            // Kotlin checks the branches top to bottom, so if two labels resolved to the same text
            // the earlier branch would win.
            when (val position =
                captureFragment.documentTypesList[CaptureFragmentUIManagerLiterals.firstIndex]) {
                captureFragment.getString(AppStrings.tortavik_lens_long_receipt_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.LONG_RECEIPT

                captureFragment.getString(AppStrings.tortavik_lens_receipt_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.RECEIPT

                captureFragment.getString(AppStrings.tortavik_lens_bill_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.BILL

                captureFragment.getString(AppStrings.tortavik_lens_other_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.OTHER

                captureFragment.getString(AppStrings.tortavik_lens_credit_card_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.CREDIT_CARD

                captureFragment.getString(AppStrings.tortavik_lens_business_card_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.BUSINESS_CARD

                captureFragment.getString(AppStrings.tortavik_lens_check_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.CHECK

                captureFragment.getString(AppStrings.tortavik_lens_code_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.CODE

                captureFragment.getString(AppStrings.tortavik_lens_w2_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.W2

                captureFragment.getString(AppStrings.tortavik_lens_w9_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.W9

                captureFragment.getString(AppStrings.tortavik_lens_bank_statements_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.BANK_STATEMENTS

                captureFragment.getString(AppStrings.tortavik_lens_barcode_label) ->
                    captureFragment.documentTypeSelected = DocumentType2.BARCODE
            }
        }
    }

    /**
     * Clears and redraws the detection box owned by the fragment's image processor listener.
     */
    internal fun clearGreenBox() {
        captureFragment.imageProcessorListener.box.clear()
        captureFragment.imageProcessorListener.box.invalidate()
    }


    /**
     * Scales each incoming stitched bitmap to the preview's width and grows the view to fit.
     * Example: a 400 px wide preview and an 800×2400 bitmap give imageHeight = 400 / 800 × 2400 =
     * 1200.
     */
    internal fun heightAnimation(image: Bitmap) {
        captureFragment.lyStitchingBinding.apply {
            val imageHeight =
                previewImage.width.toFloat() / image.width.toFloat() * image.height
            val bitmap =
                Bitmap.createScaledBitmap(
                    image,
                    previewImage.width,
                    imageHeight.toInt(), CaptureFragmentUIManagerLiterals.bitmapFilter
                )
            val viewHeight = previewImage.height.toFloat()

            // Taller-than-view branch: the preview's height is fixed to the view height and then
            // animated up by the new growth. With a 600 px view, a previous height of 0 and
            // imageHeight 1200, lastStitchHeight is first raised to 600, so the extra is 1200 −
            // 600 = 600.
            if (imageHeight > viewHeight) {
                // Raising the stored height to at least the view height keeps the first
                // overflowing stitch from counting the space the view already shows as new growth.
                if (lastStitchHeight < viewHeight) {
                    lastStitchHeight = viewHeight
                }
                previewImage.setImageBitmap(bitmap)
                // The animator reads layoutParams.height as its start value, so this assignment
                // sets where the animation begins.
                previewImage.layoutParams.height = viewHeight.toInt()
                val extraHeight = imageHeight - lastStitchHeight
                Logger.d(
                    "TRACK_CAMERA", CaptureFragmentUIManagerLiterals.heightLogPrefix +
                            extraHeight
                )
                // Duration grows linearly with the extra height, so larger jumps animate more
                // slowly; HeightAnimationListener snaps the final height to imageHeight when the
                // animation ends.
                animateHeightView(
                    previewImage,
                    imageHeight.toInt(),
                    extraHeight.toInt(),
                    CaptureFragmentUIManagerLiterals.heightAnimationDurationScale *
                            extraHeight.toInt()
                )
                // Recording the new height makes the next call animate only the difference.
                lastStitchHeight = imageHeight
            } else {
                // First stitch that fits in the view: the height is set directly without any
                // animation.
                if (lastStitchHeight == CaptureFragmentUIManagerLiterals.zeroHeight) {
                    lastStitchHeight = imageHeight
                    previewImage.setImageBitmap(bitmap)
                    previewImage.layoutParams.height = imageHeight.toInt()
                    imageHeight.toInt().also { previewImage.layoutParams.height = it }
                } else {
                    // Later stitches that still fit: the preview's height is set outright, and the
                    // scroll view is animated by the growth since the previous stitch.
                    val extraHeight = imageHeight - lastStitchHeight
                    previewImage.setImageBitmap(bitmap)
                    val layoutParams = previewImage.layoutParams
                    layoutParams.height = imageHeight.toInt()
                    previewImage.layoutParams = layoutParams
                    // animateHeightView skips the animation when the scaled duration is not above
                    // its threshold, so a shrinking or unchanged height produces no animation.
                    animateHeightView(
                        scrollView, imageHeight.toInt(),
                        extraHeight.toInt(), CaptureFragmentUIManagerLiterals.heightAnimationDurationAlt *
                                extraHeight.toInt()
                    )
                    lastStitchHeight = imageHeight
                }
            }
            // Scrolls toward the scroll view's bottom coordinate so the newest part of the stitch
            // stays in sight.
            scrollView.smoothScrollTo(CaptureFragmentUIManagerLiterals.scrollToY, scrollView.bottom)
        }
    }

    /**
     * Restores the plain camera icon on the capture button; showStitchButton sets the stitching
     * icon.
     */
    internal fun hideStitchButton() {
        captureFragment.context?.let { context ->
            binding.captureButton.background = ContextCompat.getDrawable(
                context,
                DrawableIds.ic_tortavik_lens_camera
            )
        }
    }

    /**
     * The order matters: the photo counter is reset and the picker list rebuilt before the
     * snackbar logic reads the list, and the scroll below overrides the initial scroll that
     * setUpDocumentTypes issues.
     */
    fun onResume() {
        resetCounterIfNeeded()
        setUpDocumentTypes()
        updateCameraToast()
        captureFragment.context?.let { context ->

            if (captureFragment.documentTypesList.size > CaptureFragmentUIManagerLiterals.documentTypesThreshold &&
                captureFragment.documentTypesList.contains(
                    captureFragment.getString(AppStrings.tortavik_lens_long_receipt_label)
                )
            ) {
                // When more types than documentTypesThreshold are offered and one is the
                // long-receipt label, the picker scrolls to longReceiptPosition; otherwise to
                // defaultPosition. The resulting selection reaches switchDocumentTypes through the
                // layout manager's callback.
                binding.documentTypePickerList.smoothScrollToPosition(
                    CaptureFragmentUIManagerLiterals.longReceiptPosition
                )
            } else {
                binding.documentTypePickerList.smoothScrollToPosition(
                    CaptureFragmentUIManagerLiterals.defaultPosition
                )
            }

            // Without hands-free capture the progress ring is removed and the white camera icon is
            // used; with it the ring is shown beside the regular icon.
            if (!preferences.handsFreeDocumentCapture) {
                binding.autoCaptureProgressBar.visibility = View.GONE
                binding.captureButton.background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_tortavik_lens_camera_white
                )
            } else {
                binding.autoCaptureProgressBar.visibility = View.VISIBLE
                binding.captureButton.background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_tortavik_lens_camera
                )
            }
        }
    }

    /**
     * Called after the settings sheet changes options; it reapplies every view setup, then fixes
     * the capture button and progress ring for the current hands-free preference.
     */
    override fun onSettingsUpdate() {
        // setUpViews also runs startOrStopHandsFreeCapture, which leaves the ring INVISIBLE when
        // hands-free is off; the block below then sets it to GONE, so the final state is GONE.
        setUpViews()
        captureFragment.context?.let { context ->
            if (!preferences.handsFreeDocumentCapture) {
                binding.autoCaptureProgressBar.visibility = View.GONE
                binding.captureButton.background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_tortavik_lens_camera_white
                )
            } else {
                binding.autoCaptureProgressBar.visibility = View.VISIBLE
                binding.captureButton.background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_tortavik_lens_camera
                )
            }
        }
    }

    /**
     * Runs once the fragment's view exists: detection HUD, gallery thumbnail, then all button
     * wiring.
     */
    fun onViewCreated() {
        updateDetectIndicator()
        updateLastImagePreview()
        setUpViews()
    }

    /**
     * Only shows the picker; when showDocumentTypes is off it leaves the current visibility alone.
     */
    internal fun showDocumentTypesLayout() {
        if (TortavikLensHelper.settings.showDocumentTypes) {
            binding.documentTypePickerList.visibility = View.VISIBLE
        }
    }

    internal fun showStitchButton() {
        captureFragment.context?.let { context ->
            binding.captureButton.background = ContextCompat.getDrawable(
                context,
                DrawableIds.ic_tortavik_lens_camera_stitching
            )
        }
    }

    /**
     * Applies a picker selection when the fragment is attached, the index lies in
     * [minimumPosition, size) and differs from the last handled index. Example: if the picker
     * settles on index 2 twice, the second call is ignored, so the analytics event fires once per
     * change.
     */
    internal fun switchDocumentTypes(currentItem: Int) {
        if (captureFragment.isAdded && currentItem >= CaptureFragmentUIManagerLiterals.minimumPosition &&
            currentItem < captureFragment.documentTypesList.size &&
            currentItem != lastDocumentTypePosition
        ) {
            // Only this method writes lastDocumentTypePosition; rebuilding the list in
            // setUpDocumentTypes leaves it as it was.
            lastDocumentTypePosition = currentItem

            when (val position =
                captureFragment.documentTypesList[currentItem]) {
                // Long receipt shows the stitching counter container and clears the detection box;
                // every other type hides that container through hideOverlay.
                captureFragment.getString(AppStrings.tortavik_lens_long_receipt_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.LONG_RECEIPT
                    captureFragment.captureFragmentUIManager.showCounterLabel()
                    captureFragment.captureFragmentUIManager.clearGreenBox()
                }

                captureFragment.getString(AppStrings.tortavik_lens_receipt_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.RECEIPT
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_bill_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.BILL
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_other_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.OTHER
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_credit_card_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.CREDIT_CARD
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_business_card_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.BUSINESS_CARD
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_check_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.CHECK
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_code_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.CODE
                    captureFragment.captureFragmentUIManager.hideOverlay()
                    // The code type additionally rebuilds the focus view from the OCR view
                    // settings.
                    captureFragment.captureFragmentUIManager.updateFocusView()
                }

                captureFragment.getString(AppStrings.tortavik_lens_w2_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.W2
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_w9_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.W9
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_bank_statements_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.BANK_STATEMENTS
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }

                captureFragment.getString(AppStrings.tortavik_lens_barcode_label) -> {
                    captureFragment.documentTypeSelected = DocumentType2.BARCODE
                    captureFragment.captureFragmentUIManager.hideOverlay()
                }
            }

            // Logs whatever documentTypeSelected holds afterwards, which is the previous value if
            // the label matched no branch.
            AnalyticsLogger.log(
                AnalyticsEvent.CAMERA_DOCUMENT_TYPE_SELECTED,
                captureFragment.context,
                ApiKey.DOCUMENT_TYPE,
                captureFragment.documentTypeSelected.name
            )
        }
    }

    /**
     * May be called from a non-UI thread; the update is posted to the UI thread and dropped when
     * the fragment has no activity.
     */
    internal fun updateAutoCaptureProgress(progress: Float) {
        Logger.d(
            "TRACK_CAMERA",
            CaptureFragmentUIManagerLiterals.progressLogPrefix + progress
        )
        captureFragment.activity?.runOnUiThread {
            updateAutoCaptureProgressOnUi(progress)
        }
    }

    /**
     * GONE removes the picker from layout entirely, unlike the INVISIBLE used for several other
     * controls here.
     */
    internal fun hideDocumentTypesLayout() {
        binding.documentTypePickerList.visibility = View.GONE
    }


    /**
     * Increments the persisted counter and, when the stitch counter number is enabled, shows the
     * counter badge on each capture.
     */
    private fun incrementGalleryCounter() {
        // Example: a stored count of 3 plus galleryCounterIncrement is written back and shown as
        // text. The badge is only made visible here, never hidden; resetPhotoCounter hides it.
        val galleryCounter =
            preferences.galleryCounter + CaptureFragmentUIManagerLiterals.galleryCounterIncrement
        preferences.galleryCounter = galleryCounter
        binding.galleryCounterLabel.text = galleryCounter.toString()
        if (TortavikLensHelper.settings.showStitchCounterNumber) {
            binding.counterPhotosContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Reapplies the persisted zoom and checks the toggle for any level above 1.0. Setting
     * isChecked from code does not fire the toggle's click listener, so onZoomClicked is not
     * re-run.
     */
    private fun applyZoomLevel() {
        val zoomLevel = preferences.zoomLevel
        captureFragment.cameraManager.zoomCamera(zoomLevel)
        binding.zoomToggle.isChecked = zoomLevel > 1.0F
    }

    /**
     * Hiding the stitching counter container is the only overlay change made for non-long-receipt
     * types.
     */
    private fun hideOverlay() {
        hideCounterLabel()
    }

    private fun isDarkMode(): Boolean {
        return captureFragment.requireContext().isNightModeActive()
    }

    /**
     * Registers the fragment as the sheet's settings contract and this manager as its listener, so
     * onSettingsUpdate and onFileSelectedFromExplorer are the way back here. The sheet is shown
     * only if the activity and its fragment manager are available.
     */
    private fun openSettingsMenu(view: View) {
        AnalyticsLogger.log(AnalyticsEvent.CAMERA_MENU_OPEN, captureFragment.activity)
        val settingsDialog = SettingsBottomSheet()
        settingsDialog.setSettingsContract(captureFragment)
        settingsDialog.setOnSettingsListener(this)
        captureFragment.activity?.supportFragmentManager?.let {
            settingsDialog.show(it, CaptureFragmentUIManagerLiterals.settingsTag)
        }
    }

    /**
     * Decides whether the hint snackbar appears. When the only offered type is the check label,
     * the landscape hint and its own counter are used; otherwise the generic hint and
     * cameraToastCount.
     */
    private fun updateCameraToast() {
        if (captureFragment.context != null) {
            if (captureFragment.documentTypesList.size ==
                CaptureFragmentUIManagerLiterals.singleDocumentCount &&
                captureFragment.documentTypesList[CaptureFragmentUIManagerLiterals.toastDocumentIndex] ==
                captureFragment.getString(AppStrings.tortavik_lens_check_label)
            ) {
                var toastLandscapeCounter = preferences.cameraLandscapeToastCount
                // Each hint stays visible while its stored count is at most 2, and every showing
                // adds the increment to the count; once the count exceeds 2 the snackbar stays
                // hidden.
                if (toastLandscapeCounter > 2) {
                    binding.snackbarLayout.visibility = View.GONE
                } else {
                    binding.snackbarText.text =
                        captureFragment.getText(AppStrings.tortavik_lens_camera_snackbar_landscape)
                    binding.snackbarLayout.visibility = View.VISIBLE
                    toastLandscapeCounter =
                        toastLandscapeCounter + CaptureFragmentUIManagerLiterals.cameraLandscapeToastIncrement
                    preferences.cameraLandscapeToastCount = toastLandscapeCounter
                }
            } else {
                var toastCount = preferences.cameraToastCount
                if (toastCount > 2) {
                    binding.snackbarLayout.visibility = View.GONE
                } else {
                    binding.snackbarLayout.visibility = View.VISIBLE
                    toastCount = toastCount + CaptureFragmentUIManagerLiterals.cameraToastIncrement
                    preferences.cameraToastCount = toastCount
                }
            }
            // Runs after the counters are updated, so when the type at codeDocumentIndex is the
            // code label the snackbar is hidden even though a showing may just have been counted.
            if (captureFragment.documentTypesList.isNotEmpty() &&
                captureFragment.documentTypesList[CaptureFragmentUIManagerLiterals.codeDocumentIndex] ==
                captureFragment.getString(AppStrings.tortavik_lens_code_label)
            ) {
                binding.snackbarLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Cancelling clears the photo counter before leaving, then hands navigation to the activity's
     * back handling.
     */
    private fun onCancelClicked(view: View) {
        resetPhotoCounter()
        AnalyticsLogger.log(
            AnalyticsEvent.CAMERA_CLOSE,
            captureFragment.context,
            ApiKey.SOURCE,
            CaptureFragmentUIManagerLiterals.cancelLogDetail
        )
        captureFragment.activity?.onBackPressed()
    }

    /**
     * The counter is incremented before capture starts, and both timing fields get the same start
     * time before captureOrStitch runs.
     */
    private fun onCaptureClicked(view: View) {
        incrementGalleryCounter()
        captureFragment.startTimeForOverallProcess = System.currentTimeMillis()
        captureFragment.startTimeForProcess = System.currentTimeMillis()
        AnalyticsLogger.log(
            AnalyticsEvent.CAMERA_CAPTURE,
            captureFragment.context,
            ApiKey.SOURCE,
            CaptureFragmentUIManagerLiterals.captureLogDetail
        )
        captureOrStitch()
    }

    /**
     * INVISIBLE keeps the HUD's layout space when detection is off, so surrounding views do not
     * move.
     */
    private fun updateDetectIndicator() {
        if (captureFragment.context != null) {
            val detect = preferences.detect
            val visibility =
                if (detect) View.VISIBLE else View.INVISIBLE
            binding.hudView.visibility = visibility
        }
    }

    /**
     * Unlike showDocumentTypesLayout, this both shows and hides the picker from the current
     * setting.
     */
    private fun updateDocumentTypesVisibility() {
        if (TortavikLensHelper.settings.showDocumentTypes) {
            binding.documentTypePickerList.visibility = View.VISIBLE
        } else {
            binding.documentTypePickerList.visibility = View.GONE
        }
    }

    private fun setUpMoreMenuButton() {
        binding.optionsButton.setOnClickListener { view ->
            openSettingsMenu(
                view
            )
        }
    }

    private fun setUpCancelButton() {
        binding.cancelButton.setOnClickListener { view -> onCancelClicked(view) }
    }

    private fun setUpCaptureButton() {
        binding.captureButton.setOnClickListener { view -> onCaptureClicked(view) }
    }

    private fun updateMoreMenuButton() {
        if (TortavikLensHelper.settings.moreMenuIsOn) {
            binding.optionsButton.visibility = View.VISIBLE
        } else {
            binding.optionsButton.visibility = View.GONE
        }
    }

    /**
     * Closing the snackbar only hides it; it does not change the stored hint counters.
     */
    private fun setUpToastCloseButton() {
        binding.closeText.setOnClickListener { view -> onToastCloseClicked(view) }
    }

    private fun onToastCloseClicked(view: View) {
        binding.snackbarLayout.visibility = View.GONE
    }

    /**
     * The toggle's checked-change listener does the torch work; the surrounding frame forwards its
     * clicks to the toggle.
     */
    private fun setUpFlashLightButtons() {
        binding.flashlightToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onTorchCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding.flashlightFrame.setOnClickListener { view -> onFlashLightClicked(view) }
    }

    private fun onTorchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        setTorchMode(isChecked)
    }

    /**
     * Logs the flash event, then performClick flips the toggle's checked state, which fires
     * onTorchCheckedChanged and so setTorchMode.
     */
    private fun onFlashLightClicked(view: View) {
        AnalyticsLogger.log(
            AnalyticsEvent.CAMERA_FLASH,
            captureFragment.context,
            ApiKey.SOURCE,
            CaptureFragmentUIManagerLiterals.flashLogDetail
        )
        binding.flashlightToggle.performClick()
    }

    private fun showCounterLabel() {
        lyStitchingBinding.container.visibility = View.VISIBLE
    }

    private fun hideCounterLabel() {
        lyStitchingBinding.container.visibility = View.GONE
    }

    /**
     * The plain gallery icon and the thumbnail card share the same permission check and open the
     * same picker.
     */
    private fun setUpGalleryButtons() {
        binding.galleryButton.setOnClickListener { view -> onGalleryClicked(view) }
        binding.circleGalleryCard.setOnClickListener { view -> onSecondGalleryClicked(view) }
    }

    /**
     * Forwards a file picked through the settings sheet to the fragment's processing.
     */
    override fun onFileSelectedFromExplorer(uri: Uri) {
        captureFragment.processFileSelected(uri)
    }

    private fun onGalleryClicked(view: View) {
        if (hasGalleryPermission()) {
            openGallery()
        } else {
            showPermissionsDialog()
        }
    }

    private fun onSecondGalleryClicked(view: View) {
        if (hasGalleryPermission()) {
            openGallery()
        } else {
            showPermissionsDialog()
        }
    }

    /**
     * Shows the thumbnail card when GalleryHelper finds a last image and the plain icon otherwise;
     * INVISIBLE on the other view keeps both in the layout.
     */
    private fun updateLastImagePreview() {
        captureFragment.context?.let { context ->
            val lastImage = GalleryHelper.getLastImageTakenByUser(context)
            binding.apply {
                if (lastImage != null) {
                    galleryButton.visibility = View.INVISIBLE
                    circleGalleryCard.visibility = View.VISIBLE
                    circleGalleryImage.setImageBitmap(lastImage)
                } else {
                    galleryButton.visibility = View.VISIBLE
                    circleGalleryCard.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Rebuilds the picker's label list in the order of settings.documentTypes. The list is cleared
     * first, so when the fragment is not attached or no types are configured it ends up empty;
     * types without a branch are skipped.
     */
    private fun setUpDocumentTypes() {
        captureFragment.documentTypesList.clear()
        if (captureFragment.isAdded) {
            val types = TortavikLensHelper.settings.documentTypes
            if (types != null && types.isNotEmpty()) {
                for (i in types) {
                    when (i) {
                        DocumentType.RECEIPT -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_receipt_label
                            )
                        )

                        DocumentType.LONG_RECEIPT -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_long_receipt_label
                            )
                        )

                        DocumentType.BILL -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_bill_label
                            )
                        )

                        DocumentType.OTHER -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_other_label
                            )
                        )

                        DocumentType.CREDIT_CARD -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_credit_card_label
                            )
                        )

                        DocumentType.BUSINESS_CARD -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_business_card_label
                            )
                        )

                        DocumentType.CHECK -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_check_label
                            )
                        )

                        DocumentType.CODE -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_code_label
                            )
                        )

                        DocumentType.W2 -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_w2_label
                            )
                        )

                        DocumentType.W9 -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_w9_label
                            )
                        )

                        // The BARCODES setting maps to the barcode label, which
                        // switchDocumentTypes turns into DocumentType2.BARCODE.
                        DocumentType.BARCODES -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_barcode_label
                            )
                        )

                        DocumentType.BANK_STATEMENTS -> captureFragment.documentTypesList.add(
                            captureFragment.getString(
                                AppStrings.tortavik_lens_bank_statements_label
                            )
                        )

                        else -> {}
                    }
                }
            }
        }

        captureFragment.context?.let { context ->
            val screenWidth = DisplayMetricsHelper.getScreenWidth(context)
            // Horizontal padding is screenWidth / paddingDivisor minus the dp padding in pixels;
            // for instance a 1080 px screen, a divisor of 2 and 40 dp at density 3 would give 540
            // − 120 = 420 px on each side.
            val padding =
                screenWidth / CaptureFragmentUIManagerLiterals.paddingDivisor -
                        DisplayMetricsHelper.dpToPx(context, CaptureFragmentUIManagerLiterals.padding)
            binding.documentTypePickerList.setPadding(
                padding, CaptureFragmentUIManagerLiterals.verticalPadding,
                padding, CaptureFragmentUIManagerLiterals.bottomPadding
            )

            // A fresh layout manager and adapter are created on each call; the layout manager's
            // selection callback is the single path into switchDocumentTypes.
            binding.documentTypePickerList.layoutManager =
                SliderLayoutManager(context).apply {
                    setCallback(object : SliderLayoutManager.OnItemSelectedListener {
                        override fun onItemSelected(currentItemPosition: Int) {
                            switchDocumentTypes(currentItemPosition)
                        }
                    })
                }

            // Tapping an item only scrolls to it; the selection is then applied by the layout
            // manager's callback, not by the click itself.
            binding.documentTypePickerList.adapter = SliderAdapter().apply {
                setData(captureFragment.documentTypesList)
                setCallback(object : SliderAdapter.OnItemClickListener {
                    override fun onItemClicked(view: View) {
                        binding.documentTypePickerList.smoothScrollToPosition(
                            binding.documentTypePickerList.getChildLayoutPosition(view)
                        )
                    }
                })
            }
            // onResume issues a second scroll right after this one, so this initial target is then
            // overridden.
            binding.documentTypePickerList.smoothScrollToPosition(
                CaptureFragmentUIManagerLiterals.initialPosition
            )
        }
    }

    /**
     * Shows the photo counter badge with a dark or light circle depending on night mode, or
     * removes it when the setting is off.
     */
    private fun setUpStitchCounter() {
        val counter = binding.counterPhotosContainer
        if (TortavikLensHelper.settings.showStitchCounterNumber) {
            counter.visibility = View.VISIBLE
            counter.setBackgroundResource(
                if (isDarkMode()) DrawableIds.ic_tortavik_circle_shape_dark else
                    DrawableIds.ic_tortavik_circle_shape_light
            )
        } else {
            counter.visibility = View.GONE
        }
    }

    /**
     * The button is only made visible here, never hidden; the click listener is attached either
     * way.
     */
    private fun setUpSwitchCamera() {
        if (TortavikLensHelper.settings.switchCameraIsOn) {
            binding.switchCameraButton.visibility = View.VISIBLE
        }
        binding.switchCameraButton.setOnClickListener { view -> onSwitchCameraClicked(view) }
    }

    private fun onSwitchCameraClicked(view: View?) {
        captureFragment.cameraManager.switchCamera()
    }

    /**
     * Calling these again from onSettingsUpdate does not stack listeners, because each
     * setOnClickListener or setOnCheckedChangeListener replaces the previous one on that view.
     */
    private fun setUpViews() {
        setUpCaptureButton()
        updateDocumentTypesVisibility()
        setUpFlashLightButtons()
        setUpGalleryButtons()
        setUpCancelButton()
        setUpMoreMenuButton()
        setUpToastCloseButton()
        setUpZoomButton()
        setUpSwitchCamera()
        setUpStitchCounter()
        updateMoreMenuButton()
        updateGalleryButton()
        startOrStopHandsFreeCapture()
        updateAutoLightButton()
        updateZoomButton()
    }

    private fun setUpZoomButton() {
        val minZoom = CaptureFragmentUIManagerLiterals.zoomMinValue
        val maxZoom = CaptureFragmentUIManagerLiterals.zoomMaxValue
        binding.zoomToggle.setOnClickListener { view -> onZoomClicked(maxZoom, minZoom, view) }
    }

    /**
     * The toggle has already changed its checked state when the click listener runs, so checked
     * selects maxZoom and unchecked minZoom; the choice is persisted for applyZoomLevel.
     */
    private fun onZoomClicked(maxZoom: Float, minZoom: Float, view: View) {
        val zoom = if (binding.zoomToggle.isChecked) maxZoom else minZoom
        preferences.zoomLevel = zoom
        captureFragment.cameraManager.zoomCamera(zoom)
    }

    /**
     * resetCounterState is a stored flag; when set, the counter is cleared on resume and
     * resetPhotoCounter writes resetCounterFlag back.
     */
    private fun resetCounterIfNeeded() {
        if (preferences.resetCounterState) resetPhotoCounter()
    }

    private fun openGallery() {
        AnalyticsLogger.log(
            AnalyticsEvent.CAMERA_GALLERY_OPEN,
            captureFragment.context,
            ApiKey.SOURCE,
            CaptureFragmentUIManagerLiterals.galleryLogDetail
        )
        GalleryHelper.requestGallery(captureFragment, 2)
    }

    /**
     * Shows an info dialog explaining the photo permission; dismissing it does nothing further.
     */
    private fun showPermissionsDialog() {
        captureFragment.context?.let { context ->
            val title = context.resources.getString(
                AppStrings.tortavik_lens_permissions_title
            )
            val body =
                context.resources.getString(
                    AppStrings.tortavik_lens_permissions_body_photos
                )
            DialogHelper.showInfo(
                context, title, body
            ) { doNothing() }
        }
    }

    /**
     * Nested rather than inner, so it only touches the view it was given. When the animation ends
     * it sets the height to finalHeight, which can differ from the animator's last value when the
     * start height was not lastStitchHeight.
     */
    class HeightAnimationListener(
        private val view: View,
        private val finalHeight: Int
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val layoutParams = view.layoutParams
            layoutParams.height = finalHeight
            view.layoutParams = layoutParams
        }
    }

    /**
     * Resets the ring to initialProgress and starts a looping rotation; progress updates then
     * arrive through updateAutoCaptureProgress.
     */
    private fun startAutoCaptureAnimation() {

        captureFragment.context?.let { context ->
            binding.autoCaptureProgressBar.visibility = View.VISIBLE
            binding.autoCaptureProgressBar.progress = CaptureFragmentUIManagerLiterals.initialProgress
            val rotate: Animation = AnimationUtils.loadAnimation(
                context,
                AnimResourceIds.tortavik_lens_rotate
            )
            binding.autoCaptureProgressBar.startAnimation(rotate)
        }
    }

    /**
     * clearAnimation stops the rotation started above; INVISIBLE keeps the ring's layout space.
     */
    private fun stopAutoCaptureAnimation() {
        binding.autoCaptureProgressBar.clearAnimation()
        binding.autoCaptureProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Progress is scaled by progressScale and truncated by toInt; updates are skipped unless the
     * fragment reports it is ready.
     */
    private fun updateAutoCaptureProgressOnUi(progress: Float) {
        if (captureFragment.isFragmentReady()) {
            binding.autoCaptureProgressBar.progress =
                (progress * CaptureFragmentUIManagerLiterals.progressScale).toInt()
        }
    }

    /**
     * On SDK levels from sdkMediaImagesVersion up, the answer comes from the READ_MEDIA_IMAGES
     * grant; below that it is the fixed legacyPermission value.
     */
    private fun hasGalleryPermission(): Boolean {
        val hasGalleryPermission: Boolean =
            if (Build.VERSION.SDK_INT >= CaptureFragmentUIManagerLiterals.sdkMediaImagesVersion) {
                // With no context the let returns null, and null compared with PERMISSION_GRANTED
                // is false, so a detached fragment counts as not granted.
                captureFragment.context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } == PackageManager.PERMISSION_GRANTED
            } else {
                CaptureFragmentUIManagerLiterals.legacyPermission
            }
        return hasGalleryPermission
    }

    private fun doNothing() {
        // No action needed
    }

    /**
     * Replaces the focus box in the fragment's container with a new FocusView built from the OCR
     * view settings; any setting that is null leaves the FocusView's own value.
     */
    private fun updateFocusView() {
        captureFragment.lytLinearGreenBox.removeAllViews()
        if (focusView != null) focusView!!.invalidate()

        captureFragment.context?.let { context ->
            focusView = FocusView(context, null)

            val rateHeight:Number? = TortavikLensHelper.settings.ocrViewHeight
            rateHeight?.let {
                // Number.toInt truncates, so a configured ratio of 2.9 becomes 2.
                val rateHeightInt = it.toInt()
                focusView?.rateHeight = rateHeightInt
            }

            val rateWidth:Number? = TortavikLensHelper.settings.ocrViewWidth
            rateWidth?.let {
                val rateWidthInt = it.toInt()
                focusView?.rateWidth = rateWidthInt
            }

            val roundedCorner: Number? = TortavikLensHelper.settings.ocrViewCornerRadius
            roundedCorner?.let {
                val roundedCornerInt = it.toInt()
                // The corner radius is configured in dp and converted to pixels before being
                // handed to the view.
                val roundedCornerPx = DisplayUtils.dpToPxFloat(
                    context,
                    roundedCornerInt
                )
                focusView?.roundedCorner = roundedCornerPx
            }

            captureFragment.lytLinearGreenBox.addView(focusView)
        }
    }

    /**
     * Animates a view's layout height from its current value by heightToAdd over duration ms, then
     * lets HeightAnimationListener set finalHeight. When duration is not above the threshold
     * nothing changes at all, not even the final height.
     */
    private fun animateHeightView(
        view: View, finalHeight: Int,
        heightToAdd: Int, duration: Long
    ) {
        if (duration > CaptureFragmentUIManagerLiterals.heightAnimationDurationThreshold.toLong()) {
            val anim = ValueAnimator.ofInt(
                view.layoutParams.height,
                view.layoutParams.height + heightToAdd
            )
            anim.duration = duration
            Logger.d(
                "TRACK_CAMERA",
                CaptureFragmentUIManagerLiterals.animateHeightLogPrefix + view.layoutParams.height +
                        CaptureFragmentUIManagerLiterals.heightLogSuffix +
                        (view.layoutParams.height + heightToAdd)
            )
            // Writing layoutParams back on every frame makes the view lay itself out again at each
            // animated height.
            anim.addUpdateListener { valueAnimator: ValueAnimator ->
                val value = anim.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = value
                view.layoutParams = layoutParams
            }

            anim.addListener(HeightAnimationListener(view, finalHeight))
            anim.start()
        }
    }

    /**
     * With automatic light detection on, the manual flashlight control is removed from the layout.
     */
    private fun updateAutoLightButton() {
        if (captureFragment.context != null) {
            if (preferences.autoLightDetection) {
                binding.flashlightFrame.visibility = View.GONE
            } else {
                binding.flashlightFrame.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the long-receipt type goes through the fragment's stitching check; every other type
     * captures a single document.
     */
    private fun captureOrStitch() {
        when (captureFragment.documentTypeSelected) {
            DocumentType2.LONG_RECEIPT -> captureFragment.checkStitching()
            else -> captureFragment.captureDocument()
        }
    }

    /**
     * The camera's torch is switched before the context check, so it changes even when the
     * fragment is detached; the icon and stored preference update only when a context exists.
     */
    private fun setTorchMode(isChecked: Boolean) {
        captureFragment.cameraManager.torchMode(isChecked)
        captureFragment.context?.let { context ->
            if (isChecked) {
                // The cast needs the torch drawables to be LayerDrawable instances; any other
                // drawable type would throw ClassCastException here.
                binding.flashlightToggle.background = ContextCompat.getDrawable(
                    context, DrawableIds.ic_tortavik_lens_torch_slash
                ) as LayerDrawable
                preferences.isTorchModeEnabled =
                    CaptureFragmentUIManagerLiterals.torchModeEnabled
            } else {
                binding.flashlightToggle.background = ContextCompat.getDrawable(
                    context, DrawableIds.ic_tortavik_lens_torch
                ) as LayerDrawable
                preferences.isTorchModeEnabled =
                    CaptureFragmentUIManagerLiterals.torchModeDisabledValue
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the gallery frame's space, so neighbouring controls keep
     * their positions.
     */
    private fun updateGalleryButton() {
        if (TortavikLensHelper.settings.galleryIsOn) {
            binding.galleryFrame.visibility = View.VISIBLE
        } else {
            binding.galleryFrame.visibility = View.INVISIBLE
        }
    }

    /**
     * Logs the auto-capture start and spins the progress ring when hands-free capture is on,
     * otherwise stops the ring; nothing happens without a context.
     */
    private fun startOrStopHandsFreeCapture() {
        if (captureFragment.context != null) {
            if (preferences.handsFreeDocumentCapture) {
                AnalyticsLogger.log(
                    AnalyticsEvent.CAMERA_AUTO_CAPTURE_START,
                    captureFragment.context,
                    null,
                    null
                )
                startAutoCaptureAnimation()
            } else {
                stopAutoCaptureAnimation()
            }
        }
    }

    private fun updateZoomButton() {
        if (TortavikLensHelper.settings.zoomIsOn) {
            binding.zoomLayout.visibility = View.VISIBLE
        } else {
            binding.zoomLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Clears the stored count and its label, writes the reset flag back and removes the badge;
     * both cancel and resetCounterIfNeeded go through here.
     */
    private fun resetPhotoCounter() {
        preferences.galleryCounter = CaptureFragmentUIManagerLiterals.resetGalleryCounter
        binding.galleryCounterLabel.text = CaptureFragmentUIManagerLiterals.resetCounterText
        preferences.resetCounterState = CaptureFragmentUIManagerLiterals.resetCounterFlag
        binding.counterPhotosContainer.visibility = View.GONE
    }
}
