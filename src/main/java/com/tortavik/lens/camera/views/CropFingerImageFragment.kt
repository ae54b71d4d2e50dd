/*
 * Lets the user mark a region on a photo loaded from a file, adjust it in a crop view, and write
 * the result back over the same file. loadImage decodes the photo into imageView.
 * setUpFingerCropView then sizes the paint overlay to the image's drawn rectangle, so that overlay
 * coordinates scale back to bitmap pixels through scaleFactor. When the overlay reports a
 * rectangle, onCropReady scales it, clamps it to the bitmap and preselects it in cropImageView.
 * Submitting takes the cropped image and opens a confirm dialog: confirming overwrites the file
 * and opens the confirm screen with the stored position, while trying again reloads the photo and
 * re-measures the overlay.
 */
package com.tortavik.lens.camera.views

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import app.resource.ids.AppStrings
import app.resource.ids.DrawableIds
import com.tortavik.lens.camera.dialogs.CropConfirmDialog
import com.tortavik.lens.camera.dialogs.CropTipDialog
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.customviews.contentFragment.ToolbarActivity
import com.tortavik.lens.customviews.fingercropview.CropReadyListener
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.databinding.FingerCropLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.FilesHelper
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class CropFingerImageFragment : BaseContentFragment(),
    CropReadyListener, CropConfirmDialog.CropConfirmListener {

    companion object {
        /**
         * Stores the file name under "file" and the position under "pos"; onCreate reads both back
         * from the arguments.
         */
        fun createCropFingerImageFragment(fileName: String, position: Int): BaseContentFragment {
            val fragment = CropFingerImageFragment()
            val bundle = Bundle()
            bundle.putString("file", fileName)
            bundle.putInt("pos", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FingerCropLensBinding
    /**
     * Resolved in onCreate from the "file" argument; while it is null, loadImage leaves the screen
     * through back().
     */
    private var imageFile: File? = null
    /**
     * Pixel size of the decoded bitmap; setUpFingerCropView uses it to compute scaleFactor and
     * onCropReady uses it as the clamp bounds.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Holds the full bitmap after loadImage and the crop view's result after submit; onOkClicked
     * writes and recycles whichever is current.
     */
    private var croppedBitmap: Bitmap? = null
    /**
     * Displayed width divided by bitmap width; for example, a bitmap 3000 px wide drawn 1080 px
     * wide gives 0.36.
     */
    private var scaleFactor = 1.0
    /**
     * Stays 0 when onCreate has no context and becomes null when there are no arguments; while
     * null, every path to the confirm screen is skipped.
     */
    private var position: Int? = 0

    /**
     * Maps the drawable bounds through the image matrix to get the area the image really occupies
     * inside imageView, which can be smaller than the view; returns an empty RectF when there is
     * no drawable.
     */
    private fun computeDisplayedRect(imageView: ImageView): RectF {
        val result = RectF()
        imageView.drawable?.let {
            val mat = imageView.imageMatrix
            mat.mapRect(result, RectF(it.bounds))
        }
        return result
    }

    /**
     * decodeFile returns null for an unreadable file, so reading its width throws, and the catch
     * then navigates back.
     */
    private fun loadImage() {
        try {
            imageFile?.let { imgFile ->
                val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                imageWidth = bitmap.width //With this i get the original image width
                imageHeight = bitmap.height
                binding.imageView.setImageBitmap(bitmap)
                croppedBitmap = bitmap
                Logger.d("CropFingerImageFragment", "Bitmap width: " + croppedBitmap?.width)
                Logger.d("CropFingerImageFragment", "Bitmap height: " + croppedBitmap?.height)
            } ?: run {
                Logger.d("CropFingerImageFragment", "Image file is null")
                back()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            back()
        }
    }

    private fun trackScreenShow() {
        AnalyticsLogger.log(AnalyticsEvent.FINGER_CROP_SHOW, context)
        AnalyticsLogger.log(AnalyticsEvent.SCREEN_SHOW, context, ApiKey.TYPE, "finger_crop")
    }

    /**
     * Measures the image as imageView draws it, so it gives a usable size only after layout; this
     * is why onViewCreated and onTryAgainClicked post it again after 500 ms.
     */
    private fun setUpFingerCropView() {
        val displayMetrics: DisplayMetrics? = activity?.applicationContext?.resources?.displayMetrics
        displayMetrics?.let {
            binding.paintCropView.init(it)
            binding.paintCropView.visibility = View.VISIBLE
            val imageView = binding.imageView
            val actualDisplaySizeRect = computeDisplayedRect(imageView) //Size of the image as drawn inside the imageView
            val widthRect = actualDisplaySizeRect.width().toInt()
            val heightRect = actualDisplaySizeRect.height().toInt()
            val params = binding.paintCropView.layoutParams as RelativeLayout.LayoutParams
            params.width = widthRect //Here i set width and height of PaintCropView with dimensions of imageView
            params.height = heightRect
            // Only the width is used, which relies on the image being scaled equally on both axes.
            scaleFactor = widthRect / imageWidth.toDouble()
            Logger.d("CropFingerImageFragment", "Displayed image width: " + widthRect)
            Logger.d("CropFingerImageFragment", "Displayed image height: " + heightRect)
            // Centring the overlay places it over the drawn image, so the overlay's origin sits at
            // the image's top-left corner when the image is centred too.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            binding.paintCropView.layoutParams = params
            // Registers this fragment so the overlay's finished rectangle arrives in onCropReady.
            binding.paintCropView.mListener = this
        }
    }

    private fun setUpStatusBar() {
        activity?.let {
            ThemeHelper.setSecondaryColorToStatusBar(it)
            ThemeHelper.setSecondaryColorToMaterialToolbar(it)
        }
    }

    private fun setUpSubmitButton() {
        binding.saveButton.run {
            // The colours come from settings strings; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            val backgroundColor = Color.parseColor(TortavikLensHelper.settings.submitButtonBackgroundColor)
            val strokeColor = Color.parseColor(TortavikLensHelper.settings.submitButtonBorderColor)
            setTextColor(Color.parseColor(TortavikLensHelper.settings.submitButtonFontColor))
            setStrokeColor(ColorStateList.valueOf(strokeColor))
            strokeWidth = (10.dp).value.toInt()
            setBackgroundColor(backgroundColor)
            // Takes the crop view's current selection before asking; the dialog answers through
            // onOkClicked or onTryAgainClicked.
            setOnClickListener {
                croppedBitmap = binding.cropImageView.getCroppedImage()
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog() {
        val dialog = CropConfirmDialog()
        dialog.show(childFragmentManager, "crop_confirm_tag")
    }

    private fun showCropTipIfNeeded() {
        context?.let {
            AppPreferences(it).apply {
                // Shows the tip only while the count stored in AppPreferences is below 2, and
                // raises the count before showing it.
                if (cropToastCount < 2) {
                    AnalyticsLogger.log(AnalyticsEvent.FINGER_CROP_GUIDE_SHOW, this@CropFingerImageFragment.context)
                    cropToastCount++
                    CropTipDialog().show(childFragmentManager, "crop_confirm_tag")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both values are read only when a context exists.
        context?.let {
            imageFile = arguments?.getString("file")?.let { fileName ->
                FilesHelper.getFileByName(it, fileName)
            }
            position = arguments?.getInt("pos")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FingerCropLensBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Turns an overlay rectangle in screen pixels into bitmap pixels by dividing by scaleFactor,
     * then keeps it inside the bitmap.
     */
    override fun onCropReady(rect: Rect) {
        try {
            Logger.d("CropFingerImageFragment", "Scale factor: " + scaleFactor)
            Logger.d("CropFingerImageFragment", "Rect width: " + rect.width())
            Logger.d("CropFingerImageFragment", "Rect height: " + rect.height())
            Logger.d("CropFingerImageFragment", "Rect center x: " + rect.centerX())
            Logger.d("CropFingerImageFragment", "Rect center y: " + rect.centerY())

            // With scaleFactor 0.36, an overlay rect with left 108, top 72, width 360 and height
            // 180 becomes x 300, y 200, width 1000 and height 500.
            var rectX = (rect.left.toFloat() / scaleFactor).toInt()
            var rectY = (rect.top.toFloat() / scaleFactor).toInt()
            var rectWidth = (rect.width().toFloat() / scaleFactor).toInt()
            var rectHeight = (rect.height().toFloat() / scaleFactor).toInt()


            // Clamps the start into 0 to size - 1 first, so the width and height checks below
            // always measure from a point inside the bitmap.
            rectX = if (rectX < 0) {
                0
            } else {
                rectX
            }

            rectY = if (rectY < 0) {
                0
            } else {
                rectY
            }

            rectX = if (rectX >= imageWidth) {
                imageWidth - 1
            } else {
                rectX
            }

            rectY = if (rectY >= imageHeight) {
                imageHeight - 1
            } else {
                rectY
            }

            // Shrinks the extent so the right edge stays inside the bitmap; for example,
            // imageWidth 3000 with x 2500 and width 1000 gives a width of 500.
            rectWidth = if (rectX + rectWidth > imageWidth) {
                imageWidth - rectX
            } else {
                rectWidth
            }

            rectHeight = if (rectY + rectHeight > imageHeight) {
                imageHeight - rectY
            } else {
                rectHeight
            }

            Logger.d("CropFingerImageFragment", "Image width: " + imageWidth)
            Logger.d("CropFingerImageFragment", "Image height: " + imageHeight)

            Logger.d("CropFingerImageFragment", "Crop width: " + rectWidth)
            Logger.d("CropFingerImageFragment", "Crop height: " + rectHeight)

            Logger.d("CropFingerImageFragment", "Crop x: " + rectX)
            Logger.d("CropFingerImageFragment", "Crop y: " + rectY)

            // From here on, these fields hold the crop size rather than the bitmap size until
            // loadImage runs again.
            imageWidth = rectWidth
            imageHeight = rectHeight

            var mapped = Rect(
                rectX,
                rectY,
                rectX + rectWidth,
                rectY + rectHeight,
            )

            Logger.d("CropFingerImageFragment", "Mapped left: " + mapped.left)
            Logger.d("CropFingerImageFragment", "Mapped top: " + mapped.top)
            Logger.d("CropFingerImageFragment", "Mapped right: " + mapped.right)
            Logger.d("CropFingerImageFragment", "Mapped bottom: " + mapped.bottom)

            // Hides the image and the overlay and shows the full bitmap in the crop view, with the
            // mapped rect preselected for fine adjustment.
            binding.imageView.isVisible = false
            binding.paintCropView.isVisible = false
            binding.cropImageView.setImageBitmap(croppedBitmap)
            binding.cropImageView.cropRect = (
                mapped
            )
            binding.cropImageView.isVisible = true
        } catch (e: Exception) {
            position?.let { position ->
                val confirmFragment =
                    ConfirmFragment.createConfirmCropFragment(position)
                startFragment(confirmFragment, AnimationsHelper.APPEAR_FROM_LEFT)
            }
        }
    }

    /**
     * Overwrites the source file with croppedBitmap as a JPEG at quality 100. Only
     * FileNotFoundException is caught, and navigation follows whether or not the write succeeded.
     */
    override fun onOkClicked(): Boolean {
        try {
            croppedBitmap?.let {
                val fos = FileOutputStream(imageFile)
                fos.use { stream -> it.compress(Bitmap.CompressFormat.JPEG, 100, stream) }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Frees the bitmap's pixel memory once it is written; the bitmap cannot be drawn after
        // this.
        croppedBitmap?.recycle()
        position?.let { position ->
            val confirmFragment = ConfirmFragment.createConfirmCropFragment(position)
            startFragment(confirmFragment, AnimationsHelper.APPEAR_FROM_LEFT)
        }

        return true
    }

    /**
     * Reloading resets croppedBitmap and the image size; the overlay is measured again after a 500
     * ms wait so imageView has finished laying out.
     */
    override fun onTryAgainClicked(): Boolean {
        loadImage()
        binding.cropImageView.isVisible = false
        binding.imageView.isVisible = true
        Handler(Looper.getMainLooper()).postDelayed({ setUpFingerCropView() }, 500L)
        return true
    }

    override fun getTitleStringId(): Int {
        return AppStrings.tortavik_lens_title_crop
    }

    override fun hasLeftMenu(): Boolean {
        return false
    }

    /**
     * Every back press opens the confirm screen and consumes the event instead of returning to the
     * previous screen.
     */
    override fun onBack(soft: Boolean): Boolean {
        position?.let { position ->
            val confirmFragment =
                ConfirmFragment.createConfirmCropFragment(position)
            startFragment(confirmFragment, AnimationsHelper.APPEAR_FROM_LEFT)
        }
        return true
    }

    override fun hasFab(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is ToolbarActivity) {
            val toolbar = (activity as ToolbarActivity).toolbar
            toolbar.setNavigationIcon(DrawableIds.ic_tortavik_lens_arrow_back)
        }
        setUpStatusBar()
        trackScreenShow()
        loadImage()
        setUpFingerCropView()
        showCropTipIfNeeded()
        setUpSubmitButton()
        // A second setup after layout has settled, because the first call can measure an empty
        // image rectangle.
        Handler(Looper.getMainLooper()).postDelayed({ setUpFingerCropView() }, 500L)
    }

}
