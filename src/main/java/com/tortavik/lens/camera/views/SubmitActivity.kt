/*
 * Shows a confirmation screen for captured pages and, when the user saves, hands the shared
 * capture session to UploadDocumentsService and closes with a result code. onCreate reads capture
 * flags and timings from the launching intent and opens ConfirmFragment, whose save callbacks
 * arrive at onSaveDocument or onSaveDictateDocument. onSaveDocument chooses between attaching to a
 * receipt, a single upload, or a MultipleUploadDialog whose yes/no answers pick a single upload or
 * a per-file upload. All paths read or rewrite SessionManager.sessionDocuments, and each service
 * start is followed by closeWithResult.
 */
package com.tortavik.lens.camera.views

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.camera.dialogs.MultipleUploadDialog
import com.tortavik.lens.camera.listener.DocumentProcessingListener
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.databinding.ActivitySubmitLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.models.Session
import com.tortavik.lens.helpers.preferences.AppPreferences
import com.tortavik.lens.service.UploadDocumentsService
import org.json.JSONObject
import java.util.UUID

/**
 * Serves as the listener for both the confirm fragment's document callbacks and the
 * multiple-upload dialog's answers.
 */
public class SubmitActivity : BaseContentHolderActivity(), DocumentProcessingListener, MultipleUploadDialog.MultipleUploadListener {

    companion object

    /**
     * Assigned in onCreate; the progress methods below rely on it being set first.
     */
    private lateinit var binding: ActivitySubmitLensBinding

    override fun hasOngoingProcesses(): Boolean {
        return SubmitActivityLiterals.ongoingProcessesLiteral()
    }

    override fun getTabLayout(): TabLayout? {
        return null
    }

    override fun getApplicationFragment(): Application {
        return application
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubmitLensBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras

        // finish() does not leave onCreate, so the indicator colour at the end is still applied
        // when extras are missing.
        if (null != extras) {
            // Bundle getters give false or 0 for any key the launching intent did not set.
            startFragment(ConfirmFragment.createConfirmCropFragment(
                SubmitActivityLiterals.defaultCodeLiteral(),
                extras.getBoolean("blur_detected"),
                extras.getBoolean("glare_detected"),
                extras.getBoolean("is_cropped"),
                extras.getBoolean("document_detected"),
                extras.getLong("start_overall_time"),
                extras.getLong("start_process_time")
                ), AnimationsHelper.APPEAR_FROM_RIGHT)
        } else {
            finish()
        }

        binding.indicator.setIndicatorColor(ThemeHelper.getPrimaryColorFromTortavikSettings(this))
    }

    override fun onSaveDocument() {
        // Attach mode skips the dialog and file trimming and sends the first session's files
        // against settings.receiptId.
        if (TortavikLensHelper.settings.attachDocumentMode) {
            startAttachDocumentService()
            closeWithResult()
            return
        }

        SessionManager.sessionDocuments?.first()?.let { firstSession ->
            if (firstSession.getSessionSize() > SubmitActivityLiterals.firstGreaterIndexLiteral()
                && TortavikLensHelper.settings.multipleDocumentsIsOn
            ) {
                showDocumentDetectedDialog()
                return
            }

            // With stitching or multi-page capture on, every file is uploaded as a page of one
            // document.
            if (!TortavikLensHelper.settings.stitchIsOn && !TortavikLensHelper.settings.multiplePagesCaptureIsOn) {
                SessionManager.sessionDocuments?.first()?.let { session ->
                    // Only the first captured file is kept for a single document upload
                    if (session.getSessionSize() > SubmitActivityLiterals.secondGreaterIndexLiteral()) {
                        // retainAll keeps every entry equal to the first path, so files a, b, c
                        // leave only a.
                        session.files.retainAll { file ->
                            file == session.files.first()
                        }
                    }
                }
            }

            startUploadService()
            closeWithResult()
        }
    }

    /**
     * Yes keeps all files together as one document; the returned Boolean is a fixed literal.
     */
    override fun onYesClick(): Boolean {
        startUploadService()
        closeWithResult()
        return SubmitActivityLiterals.yesClickEnabledLiteral()
    }

    /**
     * No turns each file into a separate document.
     */
    override fun onNoClicked(): Boolean {
        startMultipleUploadService()
        closeWithResult()
        return SubmitActivityLiterals.noClickEnabledLiteral()
    }

    /**
     * With both menus on, the stored afterCaptureCloseView preference decides, and a cancel also
     * resets the session so capture restarts empty. Otherwise closeCameraOnSubmit decides and the
     * session is left alone. Example: menus on, preference false gives dropSession,
     * startNewSession, RESULT_CANCELED.
     */
    private fun closeWithResult() {
        if (TortavikLensHelper.settings.moreMenuIsOn && TortavikLensHelper.settings.moreSettingsMenuIsOn) {
            val appPreferences = AppPreferences(this)
            if (appPreferences.afterCaptureCloseView) {
                setResult(Activity.RESULT_OK)
            } else {
                SessionManager.dropSession()
                SessionManager.startNewSession()
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
            return
        }

        if (TortavikLensHelper.settings.closeCameraOnSubmit) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun showDocumentDetectedDialog() {
        val dialog = MultipleUploadDialog()
        dialog.show(supportFragmentManager, "document_detected")
    }

    /**
     * Sends {"status":"start","msg":"on_multiple_documents","data":count} through
     * delegateLensUpdate, only when multiple-documents mode is on.
     */
    private fun sendStartEventIfMultipleDocIsOn(numberOfDocuments: Int) {
        if (!TortavikLensHelper.settings.multipleDocumentsIsOn) {
            return
        }

        val jsonData = JSONObject()
        jsonData.put("status", "start")
        jsonData.put("msg", "on_multiple_documents")
        jsonData.put("data", numberOfDocuments)
        TortavikLens.delegateLensUpdate(jsonData)
    }

    private fun startAttachDocumentService() {
        // Nothing starts without a session; receiptId must be set in attach mode, or !! throws
        // NullPointerException.
        val firstSession = SessionManager.sessionDocuments?.first() ?: return

        // From Android O, background service starts are restricted, so the foreground variant is
        // used and the service must then call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                UploadDocumentsService.createAttachDocumentIntent(
                    this, TortavikLensHelper.settings.receiptId!!, firstSession.files
                )
            )
            return
        }
        startService(
            UploadDocumentsService.createAttachDocumentIntent(
                this, TortavikLensHelper.settings.receiptId!!, firstSession.files
            )
        )
    }

    private fun startMultipleUploadService() {
        // Falls back to sendStartEventCountLiteral when there is no session.
        val sessionSize = SessionManager.sessionDocuments?.first()?.getSessionSize()
            ?: SubmitActivityLiterals.sendStartEventCountLiteral()
        sendStartEventIfMultipleDocIsOn(sessionSize)

        // The first session is captured before the list is replaced on the next line, otherwise
        // its files would be lost.
        val firstSession = SessionManager.sessionDocuments?.first()
        SessionManager.sessionDocuments = ArrayList<Session>()
        // Each captured file becomes its own session document
        firstSession?.files?.forEach {
            // Builds the id from a random UUID with separatorLiteral removed, cut to the substring
            // between the two index literals.
            val docId = UUID.randomUUID().toString().replace(
                SubmitActivityLiterals.separatorLiteral(),
                SubmitActivityLiterals.emptyStringLiteral()
            ).substring(
                SubmitActivityLiterals.substringStartIndexLiteral(),
                SubmitActivityLiterals.substringEndIndexLiteral()
            )

            // Three captured files produce three sessions, each with the original documentType and
            // a new list holding one path.
            val document = Session(docId).apply {
                documentType = firstSession.documentType
                files = ArrayList<String>()
                files.add(it)
            }
            SessionManager.sessionDocuments?.add(document)
        }

        // Hands the whole rebuilt list to one multi-upload intent.
        SessionManager.sessionDocuments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(
                    UploadDocumentsService.createMultiUploadIntent(
                        this, it
                    )
                )
            } else {
                startService(
                    UploadDocumentsService.createMultiUploadIntent(
                        this, it
                    )
                )
            }
        }
    }

    private fun startUploadService() {
        // Reports one document, since every file goes up together.
        sendStartEventIfMultipleDocIsOn(1)
        // sessionId must be non-null here, or the !! below throws.
        val firstSession = SessionManager.sessionDocuments?.first() ?: return
        // Writes the number of files being uploaded to the exportable log.
        ExportLogsHelper.appendLog(
            SubmitActivityLiterals
                .filesLogPrefixLiteral() + firstSession.files.size
            , this
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                UploadDocumentsService.createUploadIntent(
                    this,
                    firstSession.sessionId!!,
                    firstSession.files,
                    firstSession.documentType
                )
            )
            return
        }
        startService(
            UploadDocumentsService.createUploadIntent(
                this,
                firstSession.sessionId!!,
                firstSession.files,
                firstSession.documentType
            )
        )
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * The title is ignored; this overload only shows the indicator.
     */
    override fun showProgress(title: String) {
        showProgress()
    }

    /**
     * The progress value is ignored as well.
     */
    override fun showProgress(progress: Int) {
        showProgress()
    }

    override fun hideProgress() {
        // Fades out only a visible indicator, so repeated hide calls do not restart the animation.
        if (binding.progress.visibility == View.VISIBLE) {
            AnimationsHelper.startFadeOutAnimation(binding.progress, 150L, SubmitActivityLiterals.fadeOutEnabledLiteral())
        }
    }

    /**
     * Dictated documents start no upload here and never reset the session; only the
     * afterCaptureCloseView preference picks the result code.
     */
    override fun onSaveDictateDocument() {
        val appPreferences = AppPreferences(this)
        if (appPreferences.afterCaptureCloseView) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }
}
