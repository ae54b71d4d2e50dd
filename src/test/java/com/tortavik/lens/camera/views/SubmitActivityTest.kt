package com.tortavik.lens.camera.views

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.tortavik.lens.R
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.TortavikLensDelegate
import com.tortavik.lens.helpers.BitmapHelper
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.TortavikLensCredentials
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

/**
 * The crop/confirm screen as the capture screen opens it: SubmitActivity with the detection flags,
 * over a session holding one captured page. Submitting reaches the host's delegate and starts the
 * upload of that page.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitActivityTest {
    private lateinit var app: Application
    private val updates = mutableListOf<JSONObject>()

    @Before
    fun configureSdkWithOnePage() {
        app = RuntimeEnvironment.getApplication()
        TortavikLens.configure(app, TortavikLensCredentials().apply { clientId = "lens-client" }, TortavikLensSettings())
        TortavikLens.setDelegate(object : TortavikLensDelegate {
            override fun tortavikLensClose(state: JSONObject) {}
            override fun tortavikLensSuccess(json: JSONObject) {}
            override fun tortavikLensError(error: JSONObject) {}
            override fun tortavikLensUpdate(state: JSONObject) {
                updates.add(state)
            }
        })
        SessionManager.startNewSession()
        val page = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        BitmapHelper.saveBitmap(page, "page-1.jpg", app)
        SessionManager.addToSession("page-1.jpg")
    }

    @Test
    fun submittingTheConfirmedPageReachesTheDelegateAndStartsItsUpload() {
        val intent = Intent(app, SubmitActivity::class.java)
            .putExtra("blur_detected", false)
            .putExtra("glare_detected", false)
            .putExtra("is_cropped", true)
            .putExtra("document_detected", true)
        val activity = Robolectric.buildActivity(SubmitActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val confirm = activity.supportFragmentManager.findFragmentById(R.id.tortavik_lens_lyt_content) as ConfirmFragment
        assertEquals(1, confirm.binding.listPhotos.adapter?.itemCount)

        confirm.binding.btnSubmit.performClick()
        ShadowLooper.idleMainLooper()

        val start = updates.single()
        assertEquals("start", start.getString("status"))
        assertEquals("on_multiple_documents", start.getString("msg"))
        assertEquals(1, start.getInt("data"))
        val upload = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == UploadDocumentsService::class.java.name }
        assertEquals(arrayListOf("page-1.jpg"), upload.getStringArrayListExtra(UploadDocumentsService.UPLOAD_FILES_K))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
