/*
 * Shows a bottom-sheet settings panel that mirrors stored preferences into a set of switches and
 * writes each toggle back to those preferences. In onViewCreated the preferences object is created
 * first, then switch states are loaded, and only after that are change listeners attached, so
 * loading does not trigger the write-back and analytics handlers. A few toggles also notify the
 * host through a listener, and a browse button opens the system file picker, whose result is
 * forwarded to the same listener. Repeated quick taps on the version text flip a hidden logging
 * flag.
 */
package com.tortavik.lens.settings.settings

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resource.ids.AppStrings
import app.resource.ids.DrawableIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortavik.lens.databinding.BottomsheetSettingsLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.preferences.AppPreferences

class SettingsBottomSheet : BottomSheetDialogFragment() {
	companion object
	/**
	 * Number of taps in the current quick-tap series on the version text; it is reset whenever a
	 * series starts over.
	 */
	private var secretTapCount = 0
	/**
	 * Time in milliseconds when the current tap series began; zero means no series has started
	 * yet.
	 */
	private var lastTapTime: Long = 0
	private lateinit var binding: BottomsheetSettingsLensBinding
	/**
	 * Host callback; while it is null, settings updates and picked files are dropped without
	 * error.
	 */
	private var settingsListener: SettingsActionListener? = null
	private var settingsContract: SettingsMarker? = null
	/**
	 * Assigned in onViewCreated only when a context is present, and every handler and
	 * initSwitchStates read it, so it must be set before any of them run.
	 */
	private lateinit var preferences: AppPreferences
	/**
	 * Attaches one handler per switch; it must run after initSwitchStates, otherwise restoring the
	 * saved states would fire the handlers and log analytics events the user never triggered.
	 */
	private fun setUpSwitchListeners() {
		this.binding.let { binding ->
			binding.switchAfterCloseCamera.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onAutoCloseChanged(
					buttonView,
					isChecked
				) }
			binding.switchAutoBlurDetection.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onBlurDetectionChanged(
					buttonView,
					isChecked
				) }
			binding.switchAutoGlareDetection.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onGlareDetectionChanged(
					buttonView,
					isChecked
				) }
			binding.switchAutoDocumentDetectCrop.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onDocDetectionChanged(
					buttonView,
					isChecked
				) }
			binding.switchAutoLightDetection.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onAutoLightChanged(
					buttonView,
					isChecked
				) }
			binding.switchBackup.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onBackUpChanged(
					buttonView,
					isChecked
				) }
			binding.switchHandsFree.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onHandsFreeChanged(
					buttonView,
					isChecked
				) }
			binding.switchCollectCategory.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onCollectCategoryChanged(
					buttonView,
					isChecked
				) }
			binding.switchCollectTag.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onCollectTagChanged(
					buttonView,
					isChecked
				) }
			binding.switchCollectProject.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onCollectProjectChanged(
					buttonView,
					isChecked
				) }
			binding.switchCollectCostCodes.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onCollectCostCodesChanged(
					buttonView,
					isChecked
				) }
			binding.switchCollectNotes.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onCollectNotesChanged(
					buttonView,
					isChecked
				) }
			binding.switchCollectExternalId.setOnCheckedChangeListener { buttonView, isChecked ->
				this@SettingsBottomSheet.onCollectExternalIdChanged(
					buttonView,
					isChecked
				) }
			// Tinting happens here, after the listeners are attached, so every switch is colored
			// once the panel is wired up.
			applySwitchColors()
		}
	}
	/**
	 * This handler and the other collect handlers below write one preference field and log a
	 * matching analytics event; they do not notify the host.
	 */
	private fun onCollectCategoryChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.collectCategory = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_UPFRONT_CATEGORY_CHANGED, isChecked)
	}
	private fun onCollectTagChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.collectTag = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_UPFRONT_TAGS_CHANGED, isChecked)
	}
	private fun onCollectProjectChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.collectProjectCustomer = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_UPFRONT_PROJECT_CHANGED, isChecked)
	}
	private fun onCollectCostCodesChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.collectCostCodes = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_UPFRONT_COST_CODES_CHANGED, isChecked)
	}
	private fun onCollectNotesChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.collectNotes = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_UPFRONT_NOTES_CHANGED, isChecked)
	}
	private fun onCollectExternalIdChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.collectExternalId = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_UPFRONT_EXTERNAL_ID_CHANGED, isChecked)
	}
	private fun onAutoCloseChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		this.preferences.afterCaptureCloseView = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_AUTO_CLOSE_CHANGED, isChecked)
	}
	private fun onBlurDetectionChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.blurDetection = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_BLUR_DETECTION_CHANGED, isChecked)
	}
	private fun onGlareDetectionChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.let { p ->
			p.glareDetection = isChecked
			this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_GLARE_DETECTION_CHANGED, isChecked)
		}
	}
	private fun onDocDetectionChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.let { p ->
			p.autoDocumentDetectCrop = isChecked
			this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_DOC_DETECTION_CHANGED, isChecked)
		}
	}
	/**
	 * Besides saving the flag, tells the host to reapply settings so the light-detection change
	 * takes effect in the open camera session.
	 */
	private fun onAutoLightChanged(
		buttonView: CompoundButton?,
		isChecked: Boolean
	) {
		this.preferences.autoLightDetection = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_AUTO_TORCH_CHANGED, isChecked)
		this.settingsListener?.onSettingsUpdate()
	}
	private fun onBackUpChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		this.preferences.backUpImageInGallery = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_BACK_UP_CHANGED, isChecked)
	}
	/**
	 * Stores the flag persistently and also copies it into the shared runtime settings before
	 * notifying the host, so the current session sees the change without reloading preferences.
	 */
	private fun onHandsFreeChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		this.preferences.handsFreeDocumentCapture = isChecked
		TortavikLensHelper.settings.autoCaptureIsOn = isChecked
		this.logAnalyticsEvent(AnalyticsEvent.SETTINGS_AUTO_CAPTURE_CHANGED, isChecked)
		this.settingsListener?.onSettingsUpdate()
	}
	/**
	 * Sends the event with a status key whose value is one of two fixed strings chosen by the new
	 * switch state.
	 */
	private fun logAnalyticsEvent(event: AnalyticsEvent, isEnabled: Boolean) {
		AnalyticsLogger.log(
			event,
			this.context,
			ApiKey.STATUS,
			if (isEnabled) SettingsLiveLiterals.`String$branch$if$arg-3$call-log$fun-analyticEvent$class-SettingsBottomSheet`() else SettingsLiveLiterals.`String$else$if$arg-3$call-log$fun-analyticEvent$class-SettingsBottomSheet`()
		)
	}
	/**
	 * Handles the file picker result: the sheet is dismissed and the close event logged before the
	 * result is inspected, so the panel is gone whether or not a file was picked. A cancelled or
	 * failed pick returns silently; an OK result without a URI shows a toast; otherwise the URI
	 * goes to the host listener.
	 */
	private fun checkFileSelected(result: ActivityResult?) {
		AnalyticsLogger.log(AnalyticsEvent.BROWSER_CLOSE, this.context)
		this.dismiss()
		result ?: return
		if (result.resultCode == Activity.RESULT_OK) {
			val data = result.data?.data
			if (data == null) {
				Toast.makeText(
					this.context,
					SettingsLiveLiterals.`String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-SettingsBottomSheet`(),
					Toast.LENGTH_LONG
				).show()
				return
			}
			this.settingsListener?.onFileSelectedFromExplorer(data)
		}
	}
	/**
	 * Builds the version label by concatenating a string resource with fixed text pieces in a
	 * fixed order and shows it on the text that also receives the hidden-logs taps.
	 */
	private fun loadHeaders() {
		val version: String = this.getString(AppStrings.tortavik_lens_version) +
			SettingsLiveLiterals.`String$arg-0$call-plus$$this$call-plus$$this$call-plus$$this$call-plus$$this$call-plus$val-version$fun-loadHeaders$class-SettingsBottomSheet`() +
			"1.7.2.1" +
			SettingsLiveLiterals.`String$arg-0$call-plus$$this$call-plus$$this$call-plus$val-version$fun-loadHeaders$class-SettingsBottomSheet`() +
			"658" +
			SettingsLiveLiterals.`String$arg-0$call-plus$val-version$fun-loadHeaders$class-SettingsBottomSheet`()
		this.binding.versionText.text = version
	}
	/**
	 * Applies the themed panel background and copies every stored preference into its switch, then
	 * shows or hides the import and close-after-scan sections from the shared runtime settings.
	 */
	private fun initSwitchStates() {
		this.context?.let { ctx ->
			val bg = ContextCompat.getDrawable(
				ctx,
				DrawableIds.background_dialogs_view_tortavik_lens
			)?.let { DrawableCompat.wrap(it) }
			if (bg != null) {
				DrawableCompat.setTint(
					bg,
					ThemeHelper.getSecondaryColorFromTortavikSettings(ctx)
				)
				this.binding.container.background = bg
			}
		}
		this.binding.switchAfterCloseCamera.isChecked =
			this.preferences.afterCaptureCloseView
		this.binding.switchAutoBlurDetection.isChecked =
			this.preferences.blurDetection
		this.binding.switchAutoGlareDetection.isChecked =
			this.preferences.glareDetection
		this.binding.switchAutoDocumentDetectCrop.isChecked =
			this.preferences.autoDocumentDetectCrop
		this.binding.switchAutoLightDetection.isChecked =
			this.preferences.autoLightDetection
		this.binding.switchBackup.isChecked =
			this.preferences.backUpImageInGallery
		this.binding.switchHandsFree.isChecked =
			this.preferences.handsFreeDocumentCapture
		this.binding.switchCollectCategory.isChecked =
			this.preferences.collectCategory
		this.binding.switchCollectTag.isChecked =
			this.preferences.collectTag
		this.binding.switchCollectProject.isChecked =
			this.preferences.collectProjectCustomer
		this.binding.switchCollectCostCodes.isChecked =
			this.preferences.collectCostCodes
		this.binding.switchCollectNotes.isChecked =
			this.preferences.collectNotes
		this.binding.switchCollectExternalId.isChecked =
			this.preferences.collectExternalId

		this.binding.let { binding ->
			val browseIsOn = TortavikLensHelper.settings.browseIsOn
			binding.importCard.visibility = if (browseIsOn) View.VISIBLE else View.GONE
			val showCloseCameraAfterScanLayout =
				TortavikLensHelper.settings.afterScanCloseCameraIsOn
			binding.afterScanCloseCameraContainer.visibility =
				if (showCloseCameraAfterScanLayout) View.VISIBLE else View.GONE
		}
	}
	/**
	 * Partner builds hide the whole collect-upfront card; the switches inside it still get their
	 * states and listeners.
	 */
	private fun updatePartnerVisibility() {
		if (ApiConfig.isPartner()) {
			this.binding.collectUpfrontCard.visibility = View.GONE
		} else {
			this.binding.collectUpfrontCard.visibility = View.VISIBLE
		}
	}
	/**
	 * Tints one switch with the theme's primary color. ColorStateList picks the first matching
	 * state set, so the checked entry must come before the empty set, which matches every state;
	 * reversing them would make checked switches use the unchecked colors.
	 */
	private fun setSwitchColor(switch: Switch) {
		activity?.let { act ->
			val primaryColor = ThemeHelper.getPrimaryColorFromTortavikSettings(act)
			// The checked track uses the primary color's RGB channels with a fixed alpha, so it is
			// a translucent version of the checked thumb color.
			val trackColor = Color.argb(
				SettingsLiveLiterals.`Int$arg-0$call-argb$val-trackColor$fun-$anonymous$$arg-0$call-let$else$when$fun-setSwitchColor$class-SettingsBottomSheet`(),
				Color.red(primaryColor),
				Color.green(primaryColor),
				Color.blue(primaryColor)
			)
			val states = arrayOf(
				intArrayOf(android.R.attr.state_checked),
				intArrayOf()
			)
			// Thumb is primary when checked and white otherwise; the track uses a fixed parsed
			// color when unchecked.
			val thumbColors = intArrayOf(primaryColor, Color.WHITE)
			val trackColors = intArrayOf(
				trackColor,
				Color.parseColor(SettingsLiveLiterals.`String$arg-0$call-parseColor$1$vararg$arg-0$call-intArrayOf$arg-1$call-$init$$arg-1$call-setTintList-1$fun-$anonymous$$arg-0$call-let$else$when$fun-setSwitchColor$class-SettingsBottomSheet`())
			)
			DrawableCompat.setTintList(switch.thumbDrawable, ColorStateList(states, thumbColors))
			DrawableCompat.setTintList(switch.trackDrawable, ColorStateList(states, trackColors))
		}
	}
	/**
	 * Does nothing visible if the fragment has no activity, because setSwitchColor needs one for
	 * the theme lookup.
	 */
	private fun applySwitchColors() {
		this.binding.let { binding ->
			setSwitchColor(binding.switchAfterCloseCamera)
			setSwitchColor(binding.switchAutoBlurDetection)
			setSwitchColor(binding.switchAutoGlareDetection)
			setSwitchColor(binding.switchAutoDocumentDetectCrop)
			setSwitchColor(binding.switchAutoLightDetection)
			setSwitchColor(binding.switchBackup)
			setSwitchColor(binding.switchHandsFree)
			setSwitchColor(binding.switchCollectCategory)
			setSwitchColor(binding.switchCollectTag)
			setSwitchColor(binding.switchCollectProject)
			setSwitchColor(binding.switchCollectNotes)
			setSwitchColor(binding.switchCollectExternalId)
			setSwitchColor(binding.switchCollectCostCodes)
		}
	}
	/**
	 * Registers the picker launcher while the view is being created; the Activity Result API only
	 * allows registration before the fragment reaches STARTED, so this cannot move into the click
	 * handler.
	 */
	private fun setUpBrowseListener() {
		val selectFileLauncher = this.registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result -> this.checkFileSelected(result) }
		this.binding.browseButton.setOnClickListener { v ->
			openFileExplorer(selectFileLauncher, v)
		}
	}
	/**
	 * Logs the open event, then launches a GET_CONTENT picker limited by EXTRA_MIME_TYPES to
	 * images and PDFs, with CATEGORY_OPENABLE so only items that can be opened as streams are
	 * offered.
	 */
	private fun openFileExplorer(
		selectFileLauncher: ActivityResultLauncher<Intent>,
		view: View?
	) {
		AnalyticsLogger.log(AnalyticsEvent.BROWSER_OPEN, this.context)
		val importFileIntent = Intent(
			Intent.ACTION_GET_CONTENT
		)
		importFileIntent.type = SettingsLiveLiterals.`String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpBrowseListener$class-SettingsBottomSheet`()
		importFileIntent.putExtra(
			Intent.EXTRA_MIME_TYPES,
			arrayOf(
				"image/*",
				"application/pdf"
			)
		)
		importFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
		selectFileLauncher.launch(importFileIntent)
	}
	/**
	 * Stores the binding used by every other method; it must exist before onViewCreated runs.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		this.binding = BottomsheetSettingsLensBinding.inflate(
			inflater,
			container,
			SettingsLiveLiterals.`Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SettingsBottomSheet`()
		)
		return this.binding.root
	}
	/**
	 * Logs the menu close event whenever the fragment is destroyed, including after the dismiss
	 * done by checkFileSelected.
	 */
	override fun onDestroy() {
		super.onDestroy()
		AnalyticsLogger.log(
			AnalyticsEvent.CAMERA_MENU_CLOSE,
			this.context
		)
	}
	/**
	 * The order of these calls matters: preferences before any read, switch states before
	 * listeners, and the launcher registered during view creation.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setHasOptionsMenu(SettingsLiveLiterals.`Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SettingsBottomSheet`())
		this.context?.let { ctx -> preferences = AppPreferences(ctx) }
		this.initSwitchStates()
		this.setUpSwitchListeners()
		this.setUpBrowseListener()
		this.updatePartnerVisibility()
		this.loadHeaders()
		this.setUpReserved()
		this.setUpSecretLogs()
		this.setUpAnalytics()
	}
	private fun setUpReserved() {}
	private fun setUpSecretLogs() {
		this.binding.versionText.setOnClickListener { v -> this.onSecretLogsClick(v) }
	}
	// Repeated quick taps on the version text toggle the secret logs flag
	private fun onSecretLogsClick(v: View?) {
		val isSaveLogsOn = TortavikLensHelper.settings.saveLogsIsOn
		if (isSaveLogsOn) {
			val now = System.currentTimeMillis()
			if (lastTapTime == 0L || now - lastTapTime > SettingsLiveLiterals.`Int$$this$call-toLong$arg-1$call-greater$else$cond$if$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`()) {
				lastTapTime = now
				secretTapCount = SettingsLiveLiterals.`Int$arg-0$call-$set-count$$branch$if$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`()
			} else {
				secretTapCount++
			}
			if (secretTapCount == SettingsLiveLiterals.`Int$arg-1$call-EQEQ$cond$if-1$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`()) {
				preferences.let { p ->
					val isSecretLogsOn = p.isSecretLogsOn
					p.isSecretLogsOn = !isSecretLogsOn
				}
				// The toast shows a fixed prefix followed by the flag value after toggling.
				Toast.makeText(
					this.context, SettingsLiveLiterals.`String$0$str$arg-1$call-makeText$$this$call-show$branch$if-1$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`() + preferences.isSecretLogsOn, Toast.LENGTH_SHORT
				).show()
			}
		}
	}
	/**
	 * Logs a screen-show event with a type key and a fixed value each time the view is created.
	 */
	private fun setUpAnalytics() {
		AnalyticsLogger.log(
			AnalyticsEvent.SCREEN_SHOW,
			this.context,
			ApiKey.TYPE,
			SettingsLiveLiterals.`String$arg-3$call-log$fun-setUpAnalytics$class-SettingsBottomSheet`()
		)
	}
	/**
	 * Can be set before the sheet is shown; it is read only when a handler or the picker result
	 * runs.
	 */
	fun setOnSettingsListener(listener: SettingsActionListener?) {
		this.settingsListener = listener
	}
	fun setSettingsContract(contract: SettingsMarker?) {
		this.settingsContract = contract
	}
}
