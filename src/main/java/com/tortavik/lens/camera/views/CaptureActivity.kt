/*
 * Hosts a full-screen capture session. Each time the activity starts it checks the required
 * permissions and opens the capture fragment once they are granted; otherwise it requests them or
 * sends the user to the app's system settings. The save callbacks hand the first session document
 * to UploadDocumentsService and finish with RESULT_OK. The fields isCameraOpen and
 * permissionsDeniedDialog carry state between onStart, the permission result and the dialogs.
 * onDestroy broadcasts a closing notice and logs the session end.
 */
package com.tortavik.lens.camera.views

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tortavik.lens.R
import com.tortavik.lens.camera.capture.CaptureFragment
import com.tortavik.lens.camera.listener.DocumentProcessingListener
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.databinding.CaptureLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.DialogHelper
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.service.UploadDocumentsService

class CaptureActivity : AppCompatActivity(), DocumentProcessingListener {

    /**
     * Set in onCreate; calling showProgress or hideProgress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaptureLensBinding
    /**
     * Guards openCamera so that repeated onStart calls and permission results add the capture
     * fragment only once; nothing here sets it back to false.
     */
    private var isCameraOpen = false
    /**
     * Holds the dialog shown for denied permissions, so a second one is not stacked on it and
     * openCamera can dismiss it once access is granted.
     */
    private var permissionsDeniedDialog: AlertDialog? = null
    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
            checkPermissionsResult(permissionsResult)
        }

    /**
     * Walks the grant map in order. A denied permission other than location shows the permissions
     * dialog, unless one is already held, and returns at once. A denied location permission only
     * clears allPermissionsGranted, and the loop goes on. For example, {CAMERA=true,
     * ACCESS_FINE_LOCATION=false} ends with no dialog and no camera, while an all-true map opens
     * the camera.
     */
    private fun checkPermissionsResult(permissionsResult: Map<String, Boolean>) {
        //open Camera
        var allPermissionsGranted = true
        permissionsResult.entries.forEach {
            if (!it.value) {
                allPermissionsGranted = false
                if (!(it.key == ACCESS_FINE_LOCATION || it.key == ACCESS_COARSE_LOCATION)) {
                    if (permissionsDeniedDialog == null) {
                        showPermissionsDialog()
                    }
                    // forEach is inline, so this return leaves checkPermissionsResult itself, not
                    // just the lambda.
                    return
                }
            }
        }
        if (allPermissionsGranted) {
            openCamera()
        }
    }

    /**
     * Opens the system app-details screen for this package, where the user can grant permissions
     * by hand.
     */
    private fun goToUserPermissionsOsWindow() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Both save paths end here, so the caller sees RESULT_OK before the activity closes.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * return@forEach skips the location permissions, so they never block the camera; the first
     * other permission that is not granted ends the check with false.
     */
    private fun isCapturePermissionsGranted(): Boolean {
        requiredPermissions.forEach {
            if (ACCESS_COARSE_LOCATION == it || ACCESS_FINE_LOCATION == it) {
                return@forEach
            } else if (ContextCompat.checkSelfPermission(
                    this,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun openCamera() {
        if (!isCameraOpen) {
            permissionsDeniedDialog?.dismiss()
            isCameraOpen = true
            showCaptureFragment()
        }
    }

    /**
     * shouldShowRequestPermissionRationale is true after an earlier denial. In that case the user
     * gets a dialog leading to settings instead of a new request; otherwise the whole
     * requiredPermissions array is requested.
     */
    private fun requestCameraPermission() {
        if (shouldShowRequestPermissionRationale(CAMERA)) {
            showDeniedCameraDialog()
        } else {
            permissionLauncher.launch(requiredPermissions)
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this process get it. queue_count
     * reads uploadingProcessHelper, so nothing is sent unless
     * isUploadingProcessHelperInitialized() is true.
     */
    private fun sendClosedNotification() {
        val intent = Intent("Tortavik_LensNotification_Closed")
        application?.let { application ->
            if (TortavikLensHelper.isUploadingProcessHelperInitialized()) {
                intent.putExtra("status", "close")
                intent.putExtra("framework-version", "1.7.2.1")
                intent.putExtra("framework-build", "658")
                intent.putExtra("queue_count", TortavikLensHelper.uploadingProcessHelper.processDataList.size)
                intent.putExtra("session_scan_count", TortavikLensHelper.sessionScanCount)
                LocalBroadcastManager.getInstance(application.applicationContext).sendBroadcast(intent)
            }
        }
    }

    private fun showDeniedCameraDialog() {
        // Stored so that openCamera can dismiss it later. accentColor falls back to "#000000" when
        // it is null, and the button opens the app settings screen.
        permissionsDeniedDialog =
            DialogHelper.showInfoCameraDeniedDialog(this,
                getString(R.string.tortavik_camera_permission_no_able_title),
                getString(R.string.tortavik_camera_permission_no_able_description),
                getString(R.string.tortavik_go_to_settings_button),
                TortavikLensHelper.settings.submitButtonCornerRadius.toFloat(),
                TortavikLensHelper.settings.accentColor ?: "#000000") {
                goToUserPermissionsOsWindow()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes only when request code 321456 comes back with RESULT_OK; any other result
        // leaves the activity open.
        if (requestCode == 321456 && resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * The dialog's action finishes the activity, so denying a required permission ends the capture
     * session.
     */
    private fun showPermissionsDialog() {
        permissionsDeniedDialog =
            DialogHelper.showInfo(this,
                getString(R.string.tortavik_lens_permissions_title),
                getString(R.string.tortavik_lens_permissions_body),
            ) { finish() }
    }

    /**
     * Every back-stack entry is popped before the replace, so the container holds only the new
     * session's fragment. commitAllowingStateLoss lets the commit go through even after the
     * activity state has been saved.
     */
    private fun showCaptureFragment() {
        val captureFragment = CaptureFragment.startNewSession()
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        for (i in 0 until count) {
            manager.popBackStackImmediate()
        }
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.tortavik_lens_lyt_content, captureFragment)
            .commitAllowingStateLoss()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both are set before super.onCreate and setContentView, because a window feature must be
        // requested before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        binding = CaptureLensBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.indicator.setIndicatorColor(ThemeHelper.getPrimaryColorFromTortavikSettings(this))
    }

    /**
     * Runs on every return to the foreground, so a permission granted in system settings is picked
     * up here and opens the camera.
     */
    override fun onStart() {
        super.onStart()
        if (isCapturePermissionsGranted()) {
            openCamera()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Uses only the first element of sessionDocuments. first() throws on an empty list, and
     * sessionId!! throws if the id is null. From API 26 the intent goes through
     * startForegroundService; both branches otherwise build the same intent.
     */
    private fun startUploadService(isPDF: Boolean = false) {
        SessionManager.sessionDocuments?.let { sessionDocumentList ->
            sessionDocumentList.first()?.also { sessionDocument ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(UploadDocumentsService.createUploadIntent(
                        context = this@CaptureActivity,
                        uploadId = sessionDocument.sessionId!!,
                        files = sessionDocument.files,
                        documentType = sessionDocument.documentType,
                        isPDF = isPDF)
                    )
                } else {
                    startService(UploadDocumentsService.createUploadIntent(
                        context = this@CaptureActivity,
                        uploadId = sessionDocument.sessionId!!,
                        files = sessionDocument.files,
                        documentType = sessionDocument.documentType,
                        isPDF = isPDF)
                    )
                }
            }
        }
    }

    /**
     * Sends the closed broadcast and logs SESSION_END each time the activity is destroyed, after
     * super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendClosedNotification()
        AnalyticsLogger.log(AnalyticsEvent.SESSION_END,this)
    }

    /**
     * Uploads and finishes only when the first session document is non-null; a null
     * sessionDocuments does nothing and leaves the activity open.
     */
    override fun onSaveDocument() {
        SessionManager.sessionDocuments?.let { sessionDocumentList ->
            sessionDocumentList.first()?.also { _ -> startUploadService(); finishWithResult() }
        }
    }

    /**
     * Same path as onSaveDocument, except the upload is flagged as a PDF.
     */
    override fun onSavePDFDocument() {
        SessionManager.sessionDocuments?.let {
            it.first()?.also { _ -> startUploadService(isPDF = true); finishWithResult() }
        }
    }

    /**
     * Fades the indicator out only while it is visible, so a repeated call, or one made before
     * showProgress, starts no animation.
     */
    fun hideProgress() {
        if (binding.progress.visibility == View.VISIBLE) {
            AnimationsHelper.startFadeOutAnimation(binding.progress, 150, true)
        }
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Built once, when the companion is first used, so later changes to locationServicesIsOn
         * do not change it while the process lives. On API 33 and above READ_MEDIA_IMAGES takes
         * the place of the two storage permissions, and the location pair is added only when
         * locationServicesIsOn is true.
         */
        private val requiredPermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= 33) {
                if (TortavikLensHelper.settings.locationServicesIsOn) {
                    arrayOf(
                        CAMERA,
                        INTERNET,
                        READ_MEDIA_IMAGES,
                        ACCESS_COARSE_LOCATION,
                        ACCESS_FINE_LOCATION,
                    )
                } else {
                    arrayOf(
                        CAMERA,
                        INTERNET,
                        READ_MEDIA_IMAGES,
                    )
                }
            } else {
                if (TortavikLensHelper.settings.locationServicesIsOn) {
                    arrayOf(
                        CAMERA,
                        INTERNET,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                        ACCESS_COARSE_LOCATION,
                        ACCESS_FINE_LOCATION,
                    )
                } else {
                    arrayOf(
                        CAMERA,
                        INTERNET,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                    )
                }
            }
    }
}
