/*
 * Lets the user pick several images and shows each one, scaled to the layout width, in a
 * vertically stacked crop view. On the stitch action, it draws the whole stack into one bitmap and
 * hands it to a background OpenCV handler. selectedBitmaps and cropRects are parallel lists filled
 * together, while selectedIndex marks the view being cropped, with -1 meaning none. Confirming a
 * crop stores the view's rectangle, redraws the cropped image in place and resets the menu and
 * selection. The main-thread coroutine scope lives until onDestroy cancels it.
 */
package com.tortavik.lens.screenshots

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.scale
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.onetrust.otpublishers.headless.UI.adapter.y_2
import com.tortavik.lens.R
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.databinding.ScreenshotsBinding
import com.tortavik.lens.extrahelpers.StatusBarHelper
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.opencv.OpenCvHandler
import com.tortavik.lens.service.UploadDocumentsService
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SelectedScreenShotsActivity : AppCompatActivity() {

    private lateinit var binding: ScreenshotsBinding
    /**
     * Holds one entry per decoded image, in the same order as the crop views added to
     * screenshotsLayout.
     */
    private val selectedBitmaps = ArrayList<Bitmap?>()
    /**
     * Each slot starts null and receives the view's rectangle when its crop is confirmed in
     * onOptionsItemSelected.
     */
    private val cropRects = ArrayList<Rect?>()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Both displayBitmapInView and the confirm action use this index into cropRects and the
     * layout's children.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenshotsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        StatusBarHelper.setSecondaryColorToStatusBar(this)
        setSupportActionBar(binding.toolbar)
        StatusBarHelper.setSecondaryColorToMaterialToolbar(
            this,
            binding.toolbar
        )
        binding.toolbar.setNavigationIcon(R.drawable.ic_tortavik_lens_close)
        binding.toolbar.setNavigationOnClickListener{ finish() }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Registers a multi-select content picker and launches it at once for any image MIME type.
        // The chosen URIs arrive in checkScreenshotsSelected, and an empty list leaves the screen
        // unchanged.
        registerForActivityResult(
            ActivityResultContracts.GetMultipleContents()){
            checkScreenshotsSelected(it)
        }.launch("image/*")
    }

    private fun checkScreenshotsSelected(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            // A new non-empty selection empties both parallel lists before they are refilled.
            selectedBitmaps.clear()
            cropRects.clear()
            for (i in uris.indices) {
                val bitmap = try {
                    // use closes the stream after decoding; a URI that cannot be opened is logged
                    // and skipped, as is a null decode result.
                    contentResolver.openInputStream(uris[i]).use { BitmapFactory.decodeStream(it) }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
                if (bitmap != null) {
                    selectedBitmaps.add(bitmap)
                    cropRects.add(null)
                    val imageView = CropImageView(this)
                    imageView.isAutoZoomEnabled = false
                    imageView.cropShape = CropImageView.CropShape.RECTANGLE_VERTICAL_ONLY
                    imageView.setImageCropOptions(
                        CropImageOptions(
                            cropShape = CropImageView.CropShape.RECTANGLE_VERTICAL_ONLY,
                            borderCornerColor = getColor(R.color.tortavik_lens_stitch_crop_lines),
                            borderLineColor = getColor(R.color.tortavik_lens_stitch_crop_lines),
                            guidelinesColor = getColor(R.color.tortavik_lens_stitch_crop_lines),
                            backgroundColor = getColor(R.color.tortavik_lens_black_50_transparent),
                            borderLineThickness = 5f,
                            borderCornerThickness = 15f,
                            guidelinesThickness = 5f
                        )
                    )
                    // The overlay starts hidden, so the list first shows plain images until a view
                    // enters crop mode.
                    imageView.setShowCropOverlay(false)
                    displayBitmapInView(bitmap, imageView)
                    // Click handler of this screenshot
                    imageView.setOnClickListener(y_2(this, i, imageView, 2))
                    // Views are appended in the order of the decoded images, so a child index
                    // matches the position in selectedBitmaps.
                    binding.screenshotsLayout.addView(imageView)
                }
            }
        }
    }

    private fun hideProgress() {
        if (binding.progress.visibility == View.VISIBLE) {
            AnimationsHelper.startFadeOutAnimation(binding.progress, 150L, true)
        }
    }

    private fun startUploadService() {
        val document = SessionManager.sessionDocuments?.first()
        if (document?.sessionId != null && document.files.isNotEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(UploadDocumentsService.createUploadIntent(this, document, false))
            } else {
                startService(UploadDocumentsService.createUploadIntent(this, document, false))
            }
        }
    }

    fun displayBitmapInView(bitmap: Bitmap, view: CropImageView){
        // The bitmap is scaled to the layout's current width, keeping its aspect ratio, and the
        // view height is set to match. For example, a 1080×2400 image in a 720-px-wide layout
        // gives a ratio of 2.222 and a 720×1600 bitmap.
        val displayWidth = binding.screenshotsLayout.width
        val ratio = bitmap.height.toFloat()/bitmap.width.toFloat()
        val displayHeight = ratio * displayWidth
        val scaledInputBitmap = bitmap.scale(displayWidth, displayHeight.toInt())
        view.layoutParams = LinearLayout.LayoutParams(binding.screenshotsLayout.width, displayHeight.toInt())
        view.setImageBitmap(scaledInputBitmap)
        // While a view is in crop mode, its saved rectangle is reapplied. Launching on the main
        // dispatcher runs this in a later main-thread turn rather than inline.
        if (selectedIndex != -1) {
            cropRects[selectedIndex]?.let {
                coroutineScope.launch {
                    view.cropRect = it
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateScreenshotsMenu()
        return true
    }

    fun inflateScreenshotsMenu() {
        // Clearing first means that rebuilding the menu, as after a confirmed crop, does not
        // duplicate its items.
        binding.toolbar.menu.clear()
        menuInflater.inflate(R.menu.menu_screenshots, binding.toolbar.menu)
    }

    /**
     * Cancelling the scope drops pending crop-rectangle updates for views that are going away.
     */
    override fun onDestroy() {coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem):
            Boolean {
        // Stitching needs a measured layout with a height above zero. The list and toolbar are
        // hidden and the progress indicator is shown while the worker runs.
        if(item.itemId == R.id.menu_stitch_screenshots && binding.screenshotsLayout.measuredHeight > 0){
            binding.scrollView.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            // Any current session is dropped, so the stitched image always starts in a new
            // session.
            SessionManager.run {
                if (SessionManager.hasSession()) {
                    dropSession()
                }
                startNewSession()
            }
            // Renders the whole stack, with every view at its displayed scale, into one ARGB_8888
            // bitmap that has the layout's width and full measured height.
            val bM = Bitmap.createBitmap(binding.screenshotsLayout.width, binding.screenshotsLayout.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bM)
            binding.screenshotsLayout.draw(canvas)
            val handlerThread = HandlerThread("Selected Screenshots Worker Thread")
            handlerThread.start()
            // OpenCvHandler runs on the new thread's looper and reports through
            // ScreenshotsCallback. The message carries the stitched bitmap in obj, with what set
            // to 3.
            val handler: Handler = OpenCvHandler(handlerThread.looper, ScreenshotsCallback(this, this))
            val message = handler.obtainMessage()
            message.what = 3
            message.obj = bM
            handler.sendMessage(message)
        }else if(item.itemId == R.id.menu_confirm_crop){
            // Precondition: selectedIndex holds the child index of the view in crop mode, not -1.
            val confirmedView = binding.screenshotsLayout.getChildAt(selectedIndex) as CropImageView
            // The rectangle is saved before redrawing, so displayBitmapInView can reapply it to
            // this view.
            cropRects[selectedIndex] = confirmedView.cropRect
            val croppedBitmap = confirmedView.getCroppedImage()
            if (croppedBitmap != null) {
                displayBitmapInView(croppedBitmap, confirmedView)
                inflateScreenshotsMenu()
                // Crop mode ends only when a cropped image is returned; otherwise the selection
                // and the overlay stay as they were.
                selectedIndex = -1
                confirmedView.setShowCropOverlay(false)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
