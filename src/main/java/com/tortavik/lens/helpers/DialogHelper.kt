/*
 * Shows Material alert dialogs whose text colors, background tint and button colors come from
 * `TortavikLensHelper.settings`, picked for light or dark mode. Each public builder styles the
 * title and message through `styleMessage` and tints the background drawable. It shows the dialog
 * and only afterwards colors its buttons, since they are reached through `getButton` on the shown
 * dialog. Button clicks go to small private handlers that dismiss first and then run the caller's
 * `Runnable` if one is given. Light or dark is read from the night bits of the configuration's
 * `uiMode`.
 */
package com.tortavik.lens.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortavik.lens.helpers.databinding.DialogBinding

/**
 * Builds the library's alert dialogs and colors them from TortavikLensHelper.settings. Each color
 * string is passed to Color.parseColor, so it must be a format that accepts, such as "#RRGGBB";
 * any other string throws IllegalArgumentException.
 */
internal object DialogHelper {

	/**
	 * This is the Cancel handler of the four-argument `askConfirm`: it only dismisses and runs no
	 * callback.
	 */
	private fun dismissDialog(di: DialogInterface, i: Int) {
		di.dismiss()
	}
	/**
	 * This is the OK handler of the four-argument `askConfirm`: it dismisses, then runs the
	 * callback, and a null callback means it only dismisses.
	 */
	private fun dismissAndRunPositive(runnable: Runnable?, di: DialogInterface, i: Int) {
		di.dismiss()
		runnable?.run()
	}
	/**
	 * This is the Cancel handler of the five-argument `askConfirm`, running `onCancel` after the
	 * dismiss.
	 */
	private fun dismissAndRunNegative(runnable: Runnable?, di: DialogInterface, i: Int) {
		di.dismiss()
		runnable?.run()
	}
	/**
	 * This is the OK handler of the five-argument `askConfirm`, running `onOk` after the dismiss.
	 */
	private fun dismissAndRunPositiveAlt(runnable: Runnable?, di: DialogInterface, i: Int) {
		di.dismiss()
		runnable?.run()
	}

	/**
	 * The shared background is wrapped so it can take a tint, then tinted with
	 * `resolveSecondaryColor`. When either secondary color is unset, the tint is 0, which is a
	 * transparent color. It returns null if the drawable can't be loaded.
	 */
	private fun createBackground(context: Context) : Drawable? {
		val defaultBackgone = ContextCompat.getDrawable(context, DrawableResources.background_alerts_view_tortavik_lens)
		val backgroundWrapped = defaultBackgone?.let { DrawableCompat.wrap(it) }
		if (backgroundWrapped != null) {
			DrawableCompat.setTint(backgroundWrapped, resolveSecondaryColor(context))
		}
		return backgroundWrapped
	}

	/**
	 * Resolves the string resource, then colors it like any other message.
	 */
	private fun getStyledString(context: Context, @StringRes message: Int): CharSequence {
		val message = context.getString(message)
		return styleMessage(context, message)
	}

	/**
	 * Picks the dark or light message color by `isNightModeActive`. If the color for the current
	 * mode is null, the plain string is returned unchanged, with no span.
	 */
	private fun styleMessage(context: Context, message: String): CharSequence {
		var styledMessage: CharSequence = message
		val messageColor = if (context.isNightModeActive()) {
			TortavikLensHelper.settings.dialogMessageColorDark?.let { Color.parseColor(it) }
		} else {
			TortavikLensHelper.settings.dialogMessageColor?.let { Color.parseColor(it) }
		}
		if (messageColor != null) {
			// apply the color to the text
			val spannable = SpannableString(message)
			// The span covers the whole text, from index 0 to its length.
			spannable.setSpan(
				ForegroundColorSpan(messageColor),
				0,
				spannable.length,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE
			)
			styledMessage = spannable
		}
		return styledMessage
	}

	/**
	 * Returns a color only when both `primaryColor` and `primaryDarkColor` are set; otherwise it
	 * returns 0. With `uiMode` night bits that are neither YES nor NO, or with null resources, it
	 * also returns 0. For example, in light mode with both set, it returns `primaryColor` parsed.
	 */
	private fun resolvePrimaryColor(context: Context): Int {
		val primaryColorLight = TortavikLensHelper.settings.primaryColor
		val primaryColorDark = TortavikLensHelper.settings.primaryDarkColor
		var positiveButtonColor = 0
		if (primaryColorLight != null && primaryColorDark != null) {
			// A null resources or configuration makes this null, which matches neither branch and
			// leads to 0.
			val nightModeFlags = context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
			positiveButtonColor = if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
				Color.parseColor(primaryColorDark)
			} else if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
				Color.parseColor(primaryColorLight)
			} else {
				0
			}
		}
		return positiveButtonColor
	}

	/**
	 * Same rules as `resolvePrimaryColor` but for the secondary pair. It feeds the tint of every
	 * dialog background.
	 */
	private fun resolveSecondaryColor(context: Context): Int {
		val secondaryColorLight = TortavikLensHelper.settings.secondaryColor
		val secondaryColorDark = TortavikLensHelper.settings.secondaryDarkColor
		var positiveButtonColor = 0
		if (secondaryColorLight != null && secondaryColorDark != null) {
			val nightModeFlags = context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
			positiveButtonColor = if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
				Color.parseColor(secondaryColorDark)
			} else if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
				Color.parseColor(secondaryColorLight)
			} else {
				0
			}
		}
		return positiveButtonColor
	}

	/**
	 * The left button's color is chosen in this order: the left-button color for the current mode,
	 * then the primary color of that mode, then the button's own current text color, which leaves
	 * it unchanged. For example, in night mode with `dialogLeftButtonTextColorDark` null and
	 * `primaryDarkColor` "#112233", the text becomes #112233.
	 */
	private fun applyNegativeButtonTextColor(context: Context, dialog: AlertDialog) {
		val negativeButtonColor = if (context.isNightModeActive() &&
			TortavikLensHelper.settings.dialogLeftButtonTextColorDark != null
		) {
			Color.parseColor(TortavikLensHelper.settings.dialogLeftButtonTextColorDark)
		} else if (!context.isNightModeActive() && TortavikLensHelper.settings.dialogLeftButtonTextColor != null) {
			Color.parseColor(TortavikLensHelper.settings.dialogLeftButtonTextColor)
		} else {
			if (context.isNightModeActive()) {
				TortavikLensHelper.settings.primaryDarkColor?.let { Color.parseColor(it) } ?: dialog.getButton(AlertDialog.BUTTON_NEGATIVE).currentTextColor
			} else {
				TortavikLensHelper.settings.primaryColor?.let { Color.parseColor(it) } ?: dialog.getButton(AlertDialog.BUTTON_NEGATIVE).currentTextColor
			}
		}
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(negativeButtonColor)
	}

	/**
	 * Same precedence as the negative button, using the right-button settings for the positive
	 * button.
	 */
	private fun applyPositiveButtonTextColor(context: Context, dialog: AlertDialog) {
		val positiveButtonColor = if (context.isNightModeActive() &&
			TortavikLensHelper.settings.dialogRightButtonTextColorDark != null
		) {
			Color.parseColor(TortavikLensHelper.settings.dialogRightButtonTextColorDark)
		} else if (!context.isNightModeActive() && TortavikLensHelper.settings.dialogRightButtonTextColor != null) {
			Color.parseColor(TortavikLensHelper.settings.dialogRightButtonTextColor)
		} else {
			if (context.isNightModeActive()) {
				TortavikLensHelper.settings.primaryDarkColor?.let { Color.parseColor(it) } ?: dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor
			} else {
				TortavikLensHelper.settings.primaryColor?.let { Color.parseColor(it) } ?: dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor
			}
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveButtonColor)
	}

	/**
	 * Cancel only dismisses; OK dismisses and then runs `runnable`.
	 */
	fun askConfirm(
		context: Context,
		title: String,
		message: String,
		runnable: Runnable?
	) {
		val dialog: AlertDialog = MaterialAlertDialogBuilder(context)
			.setTitle(styleMessage(context, title))
			.setBackground(createBackground(context))
			.setMessage(styleMessage(context, message))
			.setNegativeButton(android.R.string.cancel) { di, i -> this.dismissDialog(di, i) }
			.setPositiveButton(android.R.string.ok) { di, i -> this.dismissAndRunPositive(runnable, di, i) }
			.show()

		applyNegativeButtonTextColor(context, dialog)
		applyPositiveButtonTextColor(context, dialog)
	}

	/**
	 * The host activity is finished before the dialog is dismissed.
	 */
	private fun finishActivityAndDismiss(activity: Activity, di: DialogInterface, i: Int) {
		activity.finish()
		di.dismiss()
	}

	/**
	 * Cancelling, such as by back press, runs the same `onOk` as the button, so `showInfo` calls
	 * it however it is closed.
	 */
	private fun dismissAndRunOnCancel(runnable: Runnable?, di: DialogInterface) {
		di.dismiss()
		runnable?.run()
	}

	private fun dismissAndRunInfo(runnable: Runnable?, di: DialogInterface, i: Int) {
		di.dismiss()
		runnable?.run()
	}

	/**
	 * Does nothing for a null or destroyed activity. The dialog can't be cancelled, and its only
	 * button finishes the activity.
	 */
	fun showAlertMessage(activity: Activity?) {
		if (activity == null || activity.isDestroyed) {
			return
		}
		val dialog: AlertDialog = MaterialAlertDialogBuilder(activity)
			.setBackground(createBackground(activity))
			.setTitle(getStyledString(activity, StringIds.tortavik_lens_partner_title))
			.setMessage(getStyledString(activity, StringIds.tortavik_lens_partner_body))
			.setCancelable(false)
			.setPositiveButton(StringIds.tortavik_lens_partner_ok) { di, i ->
				finishActivityAndDismiss(activity, di, i)
			}
			.show()

		applyNegativeButtonTextColor(activity, dialog)
		applyPositiveButtonTextColor(activity, dialog)

	}

	/**
	 * The dialog is returned so the caller can dismiss it; `onOk` runs on OK and on cancel.
	 */
	fun showInfo(
		context: Context,
		title: String,
		message: String,
		onOk: Runnable?
	): AlertDialog {
		val dialog: AlertDialog = MaterialAlertDialogBuilder(context)
			.setTitle(styleMessage(context, title))
			.setBackground(createBackground(context))
			.setMessage(styleMessage(context, message))
			.setOnCancelListener { di -> dismissAndRunOnCancel(onOk, di) }
			.setPositiveButton(android.R.string.ok) { di, i -> dismissAndRunInfo(onOk, di, i) }
			.show()

		applyNegativeButtonTextColor(context, dialog)
		applyPositiveButtonTextColor(context, dialog)
		return dialog
	}

	/**
	 * Uses a custom view from `DialogBinding` instead of builder buttons. `backgroundDialogColor`
	 * goes through `Color.parseColor`, so a malformed string throws before anything is shown.
	 */
	fun showInfoCameraDeniedDialog(
		context: Context,
		title: String,
		message: String,
		buttonText: String,
		cornerRadiusSettings: Float,
		backgroundDialogColor: String,
		onOk: Runnable?
	): AlertDialog {
		val dialogBinding = DialogBinding.inflate(LayoutInflater.from(context))

		dialogBinding.dialogTitle.text = styleMessage(context, title)
		dialogBinding.dialogMessage.text = styleMessage(context, message)
		// This fills the custom layout itself, apart from the tinted drawable set on the builder.
		dialogBinding.dialogLayout.setBackgroundColor(Color.parseColor(backgroundDialogColor))
		val primaryColor = resolvePrimaryColor(context)

		// Rounded button fill with the given radius. The fill is 0, which is transparent, when the
		// primary colors are unset or the night bits are undefined.
		val backgroundColor = GradientDrawable().apply {
			shape = GradientDrawable.RECTANGLE
			setColor(primaryColor)
			cornerRadius = cornerRadiusSettings
		}

		val dialogButton: AppCompatButton = dialogBinding.dialogButton
		dialogButton.isAllCaps = false
		dialogButton.text = buttonText
		dialogButton.background = backgroundColor

		// The button text color is fixed and ignores the light and dark settings.
		dialogButton.setTextColor(Color.parseColor("#1A1C19"))

		// The click only runs `onOk` and does not dismiss, so closing is left to the caller
		// through the returned dialog or to cancelling.
		dialogButton.setOnClickListener { view ->
			runClickAction(onOk, view)
		}

		val dialog = MaterialAlertDialogBuilder(context)
			.setBackground(createBackground(context))
			.setView(dialogBinding.root)
			.create()

		dialog.show()
		return dialog
	}

	/**
	 * onOk belongs to OK and onCancel to Cancel. Each runs after the dismiss.
	 */
	fun askConfirm(
		context: Context,
		title: String,
		message: String,
		onOk: Runnable?,
		onCancel: Runnable?
	) {
		val dialog: AlertDialog = MaterialAlertDialogBuilder(context)
			.setTitle(styleMessage(context, title))
			.setBackground(createBackground(context))
			.setMessage(styleMessage(context, message))
			.setNegativeButton(android.R.string.cancel) { di, i -> dismissAndRunNegative(onCancel, di, i) }
			.setPositiveButton(android.R.string.ok) { di, i -> dismissAndRunPositiveAlt(onOk, di, i) }
			.show()

		applyNegativeButtonTextColor(context, dialog)
		applyPositiveButtonTextColor(context, dialog)
	}

	private fun runClickAction(runnable: Runnable?, view: View) {
		runnable?.run()
	}

	/**
	 * True only when the masked `uiMode` equals `UI_MODE_NIGHT_YES`. Undefined counts as light
	 * here, so the light settings are used, while `resolvePrimaryColor` and
	 * `resolveSecondaryColor` give 0 for it.
	 */
	fun Context.isNightModeActive(): Boolean {
		val nightModeFlags = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
		return nightModeFlags != Configuration.UI_MODE_NIGHT_UNDEFINED &&
				nightModeFlags != Configuration.UI_MODE_NIGHT_NO &&
				nightModeFlags == Configuration.UI_MODE_NIGHT_YES
	}
}
