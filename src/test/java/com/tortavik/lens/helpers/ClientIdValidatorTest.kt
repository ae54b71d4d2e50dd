/*
 * Runs ClientIdValidator against the local BackendServer, with the helper's application and the
 * API credentials set up first, and polls until the callback reports. When the server refuses the
 * client id, the stored valid-client flag and upload regions are expected to be cleared. Offline
 * with an expired validation, the refusal is expected to leave the stored regions in place.
 */
package com.tortavik.lens.helpers

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import backend.BackendServer
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ClientIdValidatorTest {
    private lateinit var app: Application

    @Before
    fun configureCredentials() {
        app = RuntimeEnvironment.getApplication()
        TortavikLensHelper.application = app
        BackendServer.start()
        ApiConfig.setCredentials(TortavikLensCredentials().apply {
            clientId = "client-from-lens-config"
            username = "lens-user"
            apiKey = "lens-key"
            url = BackendServer.lensUrl
        })
    }

    private fun validate(): Boolean? {
        var result: Boolean? = null
        ClientIdValidator.validateClientId(null, app, true) { result = it }
        // Waits up to 20 seconds, idling the main looper every 20 ms so callbacks posted there can
        // run; a null return means no answer came in time.
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun theLensServerRefusesTheClientIdAndTheSdkStaysUnlicensed() {
        // Seeds the stored state that a refusal is expected to undo.
        AppPreferences(app).isValidClient = true
        AppPreferences(app).uploadRegionsJson = "{\"regions\":[\"us-west-2\"]}"

        assertEquals(false, validate())
        assertFalse(AppPreferences(app).isValidClient)
        assertNull(AppPreferences(app).uploadRegionsJson)
    }

    @Test
    fun offlineWithAnExpiredValidationIsRefusedWithoutARequest() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the device appears offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The expiry is set one millisecond in the past, so the last validation has just run out.
        AppPreferences(app).expirationDate = System.currentTimeMillis() - 1
        AppPreferences(app).uploadRegionsJson = "{\"regions\":[\"us-west-2\"]}"

        assertEquals(false, validate())
        // The regions are kept as stored, unlike the server refusal above, which clears them.
        assertEquals("{\"regions\":[\"us-west-2\"]}", AppPreferences(app).uploadRegionsJson)
    }
}
