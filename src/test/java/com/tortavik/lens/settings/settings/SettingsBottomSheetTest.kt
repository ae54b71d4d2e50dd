/*
 * Opens SettingsBottomSheet in a bare AppCompatActivity with auto capture on and toggles the
 * hands-free switch. After dismissal it checks that the choice is saved both to AppPreferences and
 * to the shared settings, and that a newly opened sheet shows it.
 */
package com.tortavik.lens.settings.settings

import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import com.tortavik.lens.R
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.TortavikLensSettings
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsBottomSheetTest {

    private fun openSheet(activity: AppCompatActivity): SettingsBottomSheet =
        SettingsBottomSheet().also {
            it.show(activity.supportFragmentManager, "settings")
            // Idles the looper so the sheet's view exists before requireView is called.
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun handsFreeChoiceIsSavedAndShownAgainWhenTheSheetReopens() {
        TortavikLensHelper.settings = TortavikLensSettings().apply { autoCaptureIsOn = true }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val sheet = openSheet(activity)
        val handsFree = sheet.requireView().findViewById<Switch>(R.id.switch_hands_free)!!
        assertTrue(handsFree.isChecked)
        // One click flips the switch from on to off.
        handsFree.performClick()
        sheet.dismiss()
        // The saved values are checked only after dismissal and idling.
        ShadowLooper.idleMainLooper()

        assertFalse(AppPreferences(activity).handsFreeDocumentCapture)
        assertFalse(TortavikLensHelper.settings.autoCaptureIsOn)
        // A fresh sheet on the same activity shows the switch off.
        assertFalse(openSheet(activity).requireView().findViewById<Switch>(R.id.switch_hands_free)!!.isChecked)
    }
}
