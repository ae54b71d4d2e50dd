/*
 * Hosts a document-browsing session in a single content container, starting a fresh session
 * fragment that slides in from the bottom when the activity is created. All three progress
 * overloads end in the same call, which makes the progress view visible, and hideProgress fades
 * that view out. Saving a plain or PDF document starts the upload service for the first session
 * document, returns RESULT_OK and closes the activity. Each resume reapplies the theme colours,
 * and each destroy logs the end of the session.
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
import com.tortavik.lens.databinding.DocumentBrowserLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.service.UploadDocumentsService

@StabilityInferred(parameters = 0)
class DocumentBrowserActivity : BaseContentHolderActivity(), DocumentProcessingListener {
    /**
     * Assigned in onCreate, and the progress and colour methods read it, so calling any of them
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DocumentBrowserLensBinding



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
        return DocumentBrowserActivityLiterals.hasOngoingDefault
    }

    /**
     * The count and title overloads ignore their arguments.
     */
    override fun showProgress(i: Int) {
        showProgress()
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // The fade runs only while the view is visible, so a hide call on a view that is already
        // hidden does nothing.
        if(binding.progress.visibility == View.VISIBLE) {
            AnimationsHelper.startFadeOutAnimation(
                binding.progress,
                150L,
                DocumentBrowserActivityLiterals.fadeOutDefault
            )
        }
    }

    override fun showProgress(title: String) {
        showProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DocumentBrowserLensBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs on every onCreate, including recreation with a saved state, so each creation
        // starts a new session fragment.
        startFragment(DocumentBrowserFragment.startNewSession(), AnimationsHelper.APPEAR_FROM_BOTTOM)
    }

    override fun onSaveDocument() {
        // setResult must come before finish for the caller to receive RESULT_OK, and the upload is
        // started as a service so it does not depend on this activity staying open.
        super.onSaveDocument()
        startUploadService()
        setResult(RESULT_OK)
        finish()
    }

    override fun onSavePDFDocument() {
        super.onSavePDFDocument()
        // Passes the PDF flag explicitly, while onSaveDocument relies on the parameter's default.
        startUploadService(DocumentBrowserActivityLiterals.uploadPdfDefault)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * This needs sessionDocuments to be non-null and non-empty, because first() throws
     * NoSuchElementException on an empty list. The first entry's sessionId, files and documentType
     * must also be non-null, or !! throws. Only the first document is uploaded.
     */
    private fun startUploadService(isPDF: Boolean = DocumentBrowserActivityLiterals.isPdfDefault) {
        // From API 26 onward, starting a service from the background is restricted, so
        // startForegroundService is used there and startService on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                UploadDocumentsService.createUploadIntent(
                    this,
                    SessionManager.sessionDocuments?.first()?.sessionId!!,
                    SessionManager.sessionDocuments?.first()?.files!!,
                    SessionManager.sessionDocuments?.first()?.documentType!!,
                    isPDF
                )
            )
        }
        else {
            startService(UploadDocumentsService.createUploadIntent(
                this,
                SessionManager.sessionDocuments?.first()?.sessionId!!,
                SessionManager.sessionDocuments?.first()?.files!!,
                SessionManager.sessionDocuments?.first()?.documentType!!,
                isPDF
            ))
        }
    }

    override fun onResume() {
        super.onResume()
        applyTortavikColors()
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsLogger.log(AnalyticsEvent.SESSION_END, this)
    }

    private fun applyTortavikColors() {
        // The indicator takes the primary colour from settings, and the status bar takes the
        // secondary colour.
        binding.indicator.setIndicatorColor(ThemeHelper.getPrimaryColorFromTortavikSettings(this))
        ThemeHelper.setSecondaryColorToStatusBar(this)
    }
}
