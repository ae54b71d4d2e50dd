package com.fendatia.modules.widget.provider

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import app.more.SignedInMember
import com.fendatia.R
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.home.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widgets: what a placed widget shows and where its tap goes. */
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theBarcodeWidgetShowsTheCardNumberAndItsTapOpensTheCardOverHome() {
        SignedInMember.signIn()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(BarcodeWidgetProvider::class.java, R.layout.widget_barcode_layout)
        val widget = manager.getViewFor(id)
        assertEquals("800 1234 5678", widget.findViewById<TextView>(R.id.label_widget_collectorNumber)!!.text.toString())
        assertEquals(View.GONE, widget.findViewById<View>(R.id.widget_barcode_signInText)!!.visibility)

        widget.findViewById<View>(R.id.widget_barcode_layout)!!.performClick()
        // Robolectric hands the started activities back newest first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
        // The card's declared parent goes under it, so back from the card lands on home.
        assertEquals(listOf(NavigationActivity::class.java.name, DigitalLoyaltyCardActivity::class.java.name),
            started.map { it.component!!.className })
    }
}
