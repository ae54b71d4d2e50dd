/*
 * Picks theme colors from TortavikLensHelper.settings by the night-mode bits of the current
 * configuration, and applies them to toolbars, the status bar and the action bar. The settings
 * colors are used only when both the light and the dark string are non-null. When that holds, the
 * string is turned into an ARGB int with Color.parseColor, which throws IllegalArgumentException
 * for strings it cannot parse. For example, "#FF0000" becomes 0xFFFF0000. When the settings are
 * missing, the getters return defaults from ThemeHelperLiterals and the setters leave the views
 * unchanged.
 */
package com.tortavik.lens.extrahelpers

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tortavik.lens.customviews.contentFragment.ToolbarActivity
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.ColorResourceIds

object ThemeHelper {

    fun getPrimaryColorFromTortavikSettings(activity: Activity): Int {
        // This default is kept when either setting is null, when resources are null, or when the
        // night bits are neither YES nor NO, such as undefined.
        var color = ThemeHelperLiterals.primaryColor

        val primaryColor = TortavikLensHelper.settings.primaryColor
        if (primaryColor != null) {
            val primaryDarkColor = TortavikLensHelper.settings.primaryDarkColor
            if (primaryDarkColor != null) {
                // The AND with UI_MODE_NIGHT_MASK keeps only the night bits. A null anywhere in
                // the chain gives null, so no branch matches.
                when (activity.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES ->
                        color = Color.parseColor(primaryDarkColor)

                    Configuration.UI_MODE_NIGHT_NO ->
                        color = Color.parseColor(primaryColor)
                }
            }
        }

        return color
    }

    /**
     * Works the same way as the primary-color getter, but with the secondary settings and default,
     * and it takes any Context.
     */
    fun getSecondaryColorFromTortavikSettings(context: Context): Int {
        var color = ThemeHelperLiterals.secondaryColor

        val secondaryColor = TortavikLensHelper.settings.secondaryColor
        if (secondaryColor != null) {
            val secondaryDarkColor = TortavikLensHelper.settings.secondaryDarkColor
            if (secondaryDarkColor != null) {
                when (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES ->
                        color = Color.parseColor(secondaryDarkColor)
                    Configuration.UI_MODE_NIGHT_NO ->
                        color = Color.parseColor(secondaryColor)
                }
            }
        }

        return color
    }

    fun getTextColor(context: Context): Int {
        // Only night mode YES switches to the white entry; not-night, undefined and null resources
        // all keep the black entry.
        var color = ColorResourceIds.tortavik_lens_md_black_1000

        when (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES ->
                color = ColorResourceIds.tortavik_lens_white
        }

        return color
    }

    fun setSecondaryColorToMaterialToolbar(activity: Activity) {
        val secondaryColor = TortavikLensHelper.settings.secondaryColor
        if (secondaryColor != null) {
            val secondaryDarkColor = TortavikLensHelper.settings.secondaryDarkColor
            // Only a ToolbarActivity exposes a toolbar, so other activities are skipped without
            // any change.
            if (secondaryDarkColor != null && activity is ToolbarActivity) {
                when (activity.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES ->
                        activity.toolbar.setBackgroundColor(Color.parseColor(secondaryDarkColor))

                    Configuration.UI_MODE_NIGHT_NO ->
                        activity.toolbar.setBackgroundColor(Color.parseColor(secondaryColor))
                }
            }
        }
    }

    fun setSecondaryColorToStatusBar(activity: Activity) {
        val secondaryColor = TortavikLensHelper.settings.secondaryColor
        if (secondaryColor != null) {
            val secondaryDarkColor = TortavikLensHelper.settings.secondaryDarkColor
            if (secondaryDarkColor != null) {
                // Starts from the light color, so an undefined night mode still tints the bars
                // with the light color instead of leaving them unchanged.
                var color = Color.parseColor(secondaryColor)
                when (activity.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES ->
                        color = Color.parseColor(secondaryDarkColor)
                    Configuration.UI_MODE_NIGHT_NO ->
                        color = Color.parseColor(secondaryColor)
                }

                // Tints the status bar and the support action bar with the same color. The cast
                // requires an AppCompatActivity, and the action bar is tinted only when one
                // exists.
                activity.window.statusBarColor = color
                (activity as AppCompatActivity).supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            }
        }
    }

    /**
     * Overload for a toolbar view supplied by the caller, so it needs no ToolbarActivity check.
     */
    fun setSecondaryColorToMaterialToolbar(activity: Activity, toolbar: View) {
        val secondaryColor = TortavikLensHelper.settings.secondaryColor
        if (secondaryColor != null) {
            val secondaryDarkColor = TortavikLensHelper.settings.secondaryDarkColor
            if (secondaryDarkColor != null) {
                when (activity.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES ->
                        toolbar.setBackgroundColor(Color.parseColor(secondaryDarkColor))

                    Configuration.UI_MODE_NIGHT_NO ->
                        toolbar.setBackgroundColor(Color.parseColor(secondaryColor))
                }
            }
        }
    }

}
