/*
 * Runs the lens camera flow for a launch link. onCreate inflates the layout and wires the buttons,
 * then a posted task parses the intent URI into credentials. Valid credentials get fixed setting
 * overrides, go to configure with a callback bound to this activity, and the camera is shown.
 * Invalid ones are logged and the activity finishes. Each showCamera call first reinstalls the
 * delegate on the shared lens object.
 */
package com.tortavik.lens.whatsapp

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.tortavik.lens.R
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.databinding.WhatsAppActivityBinding
import com.tortavik.lens.extrahelpers.DeviceInfo
import com.tortavik.lens.helpers.LensLogger

abstract class WhatsAppBaseActivity : AppCompatActivity() {

    private lateinit var binding: WhatsAppActivityBinding
    private lateinit var credentials: WhatsAppCampaignCredentials
    private var isStarted = false

    private fun retry() {
        binding.animationView.setAnimation(R.raw.upload_animation)
        binding.retryButton.visibility = View.GONE
        TortavikLens.retryAll()
    }

    private fun setUpTortavikLensDelegate() {
        // Removing before setting drops any delegate left from an earlier session, so events reach
        // only the delegate bound to this activity.
        TortavikLens.removeDelegate()
        TortavikLens.setDelegate(WhatsAppDelegate(this))
    }

    private fun setupUI() {
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        // With a transparent status bar, this flag lets the layout extend behind the system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.retryButton.setOnClickListener { showCamera() }
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun setupTortavikLens() {
        LensLogger.d(TAG, "Path=[${intent.data?.path}]  queryKeys=[${intent.data?.queryParameterNames}]")
        credentials = WhatsAppCampaignCredentials(intent.data)
        if (credentials.isValid()) {
            val settings = credentials.settings
            // These assignments run after the URI was parsed, so they override whatever the link
            // sent for the same options. gpuIsOn is turned off on devices that DeviceInfo reports
            // as lite.
            settings.autoCaptureIsOn = false
            settings.galleryIsOn = false
            settings.browseIsOn = false
            settings.moreMenuIsOn = false
            settings.closeCameraOnSubmit = true
            settings.ignoreRemoteSettings = true
            settings.fraudDetectionIsOn = false
            settings.autoSubmitDocumentOnCapture = false
            settings.barcodeExtractionIsOn = false
            settings.manualCropIsOn = false
            settings.buttonHeight = 60
            settings.submitButtonCornerRadius = 30
            settings.whatsappClientStarted = true
            settings.showLCDIsNotAllowed = true
            settings.gpuIsOn = !DeviceInfo.isTortavikLensLite()

            TortavikLens.configure(
                application,
                credentials,
                settings,
                WhatsAppConfigureCallback(this)
            )
            showCamera()
        } else {
            // toString prints the key masked, so only the other fields reach the log.
            LensLogger.e(TAG, "Invalid credentials: $credentials")
            finish()
        }
    }

    private fun showCamera() {
        setUpTortavikLensDelegate()
        TortavikLens.showCamera()
        binding.retryButton.visibility = View.GONE
        isStarted = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WhatsAppActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()

        // Posting to the main looper runs setup after onCreate returns instead of inside it, so
        // the layout is already set when configure and showCamera run or finish is called.
        Handler(Looper.getMainLooper()).post { setupTortavikLens() }
    }

    companion object {
        private const val TAG = "LensLite"
    }

}
