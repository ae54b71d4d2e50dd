/*
 * Drives the SDK's crop/confirm and capture screens under Robolectric, with a delegate that
 * records every update it receives. Setup configures the SDK, installs that delegate and seeds a
 * fresh session with one saved white page, so each test starts from exactly one session file. The
 * submit test checks the single start update, the upload service's file list and the activity
 * finishing with RESULT_OK. The glare test checks that the dialog path leaves the preference on.
 * The PDF test sends a picked content Uri through the capture fragment to the upload service. Each
 * screen is built and the main looper idled before its fragments are looked up.
 */
package com.tortavik.lens.camera.views

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Button
import com.tortavik.lens.R
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.TortavikLensDelegate
import com.tortavik.lens.camera.capture.CaptureFragment
import com.tortavik.lens.camera.dialogs.GlareDetectedDialog
import com.tortavik.lens.helpers.BitmapHelper
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.TortavikLensCredentials
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.TortavikLensSettings
import com.tortavik.lens.service.UploadDocumentsService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The crop/confirm screen as the capture screen opens it: SubmitActivity with the detection flags,
 * over a session holding one captured page. Submitting reaches the host's delegate and starts the
 * upload of that page.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitActivityTest {
    private lateinit var app: Application
    /**
     * Holds every state passed to the update callback, in arrival order; the submit test calls
     * single() on it, so any extra update fails that test.
     */
    private val updates = mutableListOf<JSONObject>()

    @Before
    fun configureSdkWithOnePage() {
        app = RuntimeEnvironment.getApplication()
        // Only the client id is set, and default settings are used; this runs before any screen is
        // built.
        TortavikLens.configure(app, TortavikLensCredentials().apply { clientId = "lens-client" }, TortavikLensSettings())
        // Only the update callback records anything; close, success and error do nothing, so the
        // tests see the delegate only through updates.
        TortavikLens.setDelegate(object : TortavikLensDelegate {
            override fun tortavikLensClose(state: JSONObject) {}
            override fun tortavikLensSuccess(json: JSONObject) {}
            override fun tortavikLensError(error: JSONObject) {}
            override fun tortavikLensUpdate(state: JSONObject) {
                updates.add(state)
            }
        })
        // A new session comes first, so after the add it holds only page-1.jpg, the name the
        // submit test expects back verbatim in the upload extra.
        SessionManager.startNewSession()
        // A 60 by 90 pixel bitmap erased to white serves as the captured page.
        val page = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        BitmapHelper.saveBitmap(page, "page-1.jpg", app)
        SessionManager.addToSession("page-1.jpg")
    }

    /** The confirm screen as the capture screen opens it for a cropped page, glare detected or not. */
    private fun openConfirm(glareDetected: Boolean): ConfirmFragment {
        // Only glare_detected varies between tests; blur is always false, and cropping and
        // document detection are always true.
        val intent = Intent(app, SubmitActivity::class.java)
            .putExtra("blur_detected", false)
            .putExtra("glare_detected", glareDetected)
            .putExtra("is_cropped", true)
            .putExtra("document_detected", true)
        val activity = Robolectric.buildActivity(SubmitActivity::class.java, intent).setup().get()
        // Lets posted work run so the confirm fragment is attached to the content container before
        // the lookup; the cast fails if another fragment is there.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.tortavik_lens_lyt_content) as ConfirmFragment
    }

    @Test
    fun submittingTheConfirmedPageReachesTheDelegateAndStartsItsUpload() {
        val confirm = openConfirm(glareDetected = false)
        val activity = confirm.requireActivity()
        // One adapter item matches the one page added in setup.
        assertEquals(1, confirm.binding.listPhotos.adapter?.itemCount)

        confirm.binding.btnSubmit.performClick()
        // Drains posted main-thread work so the delegate update, the service start and the finish
        // all happen before the assertions.
        ShadowLooper.idleMainLooper()

        // The expected start update has status "start", msg "on_multiple_documents" and data 1,
        // the page count.
        val start = updates.single()
        assertEquals("start", start.getString("status"))
        assertEquals("on_multiple_documents", start.getString("msg"))
        assertEquals(1, start.getInt("data"))
        // nextStartedService hands out started services one at a time, and its null ends the
        // sequence; first picks the upload service among any others and throws if none was
        // started.
        val upload = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == UploadDocumentsService::class.java.name }
        assertEquals(arrayListOf("page-1.jpg"), upload.getStringArrayListExtra(UploadDocumentsService.UPLOAD_FILES_K))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** Try again on the glare dialog retakes the page and leaves the member's glare setting on. */
    @Test
    fun tryAgainOnTheGlareDialogKeepsTheGlareSettingOn() {
        TortavikLensHelper.preferences.glareDetection = true
        val confirm = openConfirm(glareDetected = true)
        val activity = confirm.requireActivity()
        // With glare_detected true, the confirm fragment is expected to show GlareDetectedDialog
        // as a child fragment under this tag; the cast fails if it is absent.
        val glare = confirm.childFragmentManager.findFragmentByTag("glare_detected") as GlareDetectedDialog

        glare.requireView().findViewById<Button>(R.id.try_again)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(TortavikLensHelper.preferences.glareDetection)
        assertTrue(activity.isFinishing)
    }

    /** A picked PDF named "ab.pdf", as the document picker's provider describes it. */
    class TwoLetterPdf : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets one row whose display name is ab.pdf, whatever the Uri or projection,
         * so the picked name comes from here and not from the Uri path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("ab.pdf")) }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Insert, delete and update do nothing; the provider only describes the file.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPdfWithATwoLetterNameBrowsedFromTheCaptureScreenIsUploaded() {
        // Grants camera, internet and media-read permissions before CaptureActivity is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.READ_MEDIA_IMAGES)
        // Registers the provider under the authority "picked", which the content Uri below
        // resolves to.
        Robolectric.setupContentProvider(TwoLetterPdf::class.java, "picked")
        val pdf = Uri.parse("content://picked/ab.pdf")
        // The resolver returns this stream for the Uri, giving the picked file its bytes.
        shadowOf(app.contentResolver).registerInputStream(pdf, "%PDF-1.4".byteInputStream())
        val capture = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        (capture.supportFragmentManager.findFragmentById(R.id.tortavik_lens_lyt_content) as CaptureFragment)
            .processFileSelected(pdf)

        val upload = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == UploadDocumentsService::class.java.name }
        // The upload must carry exactly one path; single throws on none or several.
        val file = File(upload.getStringArrayListExtra(UploadDocumentsService.UPLOAD_FILES_K)!!.single())
        // The saved file keeps the picked name's stem "ab" and its pdf extension, with anything
        // allowed between them.
        assertTrue(file.name.startsWith("ab") && file.name.endsWith(".pdf"))
        assertTrue(capture.isFinishing)
    }
}
