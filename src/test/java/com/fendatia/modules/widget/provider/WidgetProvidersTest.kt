package com.fendatia.modules.widget.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.home.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The home-screen widgets: what a placed widget shows and where its tap goes. */
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacement() {
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub")
            .putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain)
            .commit()
    }

    private fun signIn() {
        val done = CountDownLatch(1)
        ManagerRegistry.getSessionManager().loadProfile()
        ManagerRegistry.getSessionManager().logIn("80012345678", "4826".toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) = done.countDown()
            override fun onTaskFailed(e: FendatiaException?) = done.countDown()
        })
        val end = System.currentTimeMillis() + 10000
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
    }

    @Test
    fun theBarcodeWidgetShowsTheCardNumberAndItsTapOpensTheCardOverHome() {
        signIn()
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
