/*
 * Runs a gallery-picking session in one content container, starting a new gallery session fragment
 * from the bottom and logging a gallery-open event tagged with a type key. The progress overloads
 * all make the progress view visible, and hideProgress fades it out only if it is showing. When a
 * document is saved, the upload service is started for the first session document, RESULT_OK is
 * returned and the activity finishes. Theme colours are reapplied on every resume, and a
 * session-end event is logged on destroy.
 */
package com.tortavik.lens.camera.views

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.resource.ids.IdResources
import com.google.android.material.tabs.TabLayout
import com.tortavik.lens.camera.listener.DocumentProcessingListener
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.databinding.GalleryLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.service.UploadDocumentsService

@StabilityInferred(parameters = 0)
class GalleryActivity : BaseContentHolderActivity(), DocumentProcessingListener {
    /**
     * Set in onCreate. Every progress and colour method reads it, so these must not run before
     * onCreate.
     */
    private lateinit var binding: GalleryLensBinding



    override fun getApplicationFragment(): Application {
        return application
    }

    override fun getFragmentHolderViewId(): Int {
        return IdResources.tortavik_lens_lyt_content
    }

    override fun getTabLayout(): TabLayout? {
        return null
    }

    override fun hasOngoingProcesses(): Boolean {
        return GalleryActivityLiterals.`Boolean$fun_hasOngoingProcesses$class_GalleryActivity`()
    }

    /**
     * The count and title arguments are ignored, so every overload behaves the same.
     */
    override fun showProgress(i: Int) {
        showProgress()
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        if(binding.progress.visibility == View.VISIBLE) {
            // The fade starts only for a visible view, which keeps repeated hide calls from
            // animating a view that is already gone.
            AnimationsHelper.startFadeOutAnimation(
                binding.progress,
                150L,
                GalleryActivityLiterals.`Boolean$arg_2$call_startFadeOutAnimation$branch$if$fun_hideProgress$class_GalleryActivity`()
            )
        }
    }

    override fun showProgress(title: String) {
        showProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryLensBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startFragment(GalleryFragment.startNewSession(), AnimationsHelper.APPEAR_FROM_BOTTOM)
        // The open event is logged once per onCreate, so recreating the activity logs it again.
        AnalyticsLogger.log(AnalyticsEvent.GALLERY_OPEN, this, ApiKey.TYPE, GalleryActivityLiterals.`String$arg_3$call_log$fun_onCreate$class_GalleryActivity`())
    }

    override fun onSaveDocument() {
        super.onSaveDocument()
        // The upload starts before setResult and finish, so it is already running when the caller
        // receives RESULT_OK.
        startUploadService()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * It takes the session id, files and document type from the first session document only. It
     * throws if sessionDocuments is null or empty, or if any of those three fields is null.
     */
    private fun startUploadService() {
        // Android 8.0 (API 26) and later limit background service starts, so the foreground
        // variant is used there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                UploadDocumentsService.createUploadIntent(
                    this,
                    SessionManager.sessionDocuments?.first()?.sessionId!!,
                    SessionManager.sessionDocuments?.first()?.files!!,
                    SessionManager.sessionDocuments?.first()?.documentType!!
                )
            )
        }
        else {
            startService(UploadDocumentsService.createUploadIntent(
                this,
                SessionManager.sessionDocuments?.first()?.sessionId!!,
                SessionManager.sessionDocuments?.first()?.files!!,
                SessionManager.sessionDocuments?.first()?.documentType!!
            ))
        }
    }

    override fun onResume() {
        super.onResume()
        // Colours are applied on every resume rather than once, so they are reapplied whenever the
        // activity returns to the foreground.
        applyTortavikColors()
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsLogger.log(AnalyticsEvent.SESSION_END, this)
    }

    private fun applyTortavikColors() {
        binding.indicator.setIndicatorColor(ThemeHelper.getPrimaryColorFromTortavikSettings(this))
        ThemeHelper.setSecondaryColorToStatusBar(this)
    }
}
