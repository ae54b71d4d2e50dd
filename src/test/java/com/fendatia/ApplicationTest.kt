/*
 * Restarts the application with different stored server choices and reads back the Adobe app id it
 * logs. Each run writes or removes the stored choice, clears the log, calls onCreate, and takes
 * the last message under the "Application" tag.
 */
package com.fendatia

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    /**
     * The cast needs the test application to be the app's own Application class.
     */
    private val app = RuntimeEnvironment.getApplication() as Application

    private fun adobeAppIdAfterStart(storedEnvironment: String?): String {
        // commit() writes at once, so onCreate reads the new value; clearing the log means the
        // last entry comes from this start.
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .apply { if (storedEnvironment == null) remove("SELECTED_SERVER_FLAVOUR") else putString("SELECTED_SERVER_FLAVOUR", storedEnvironment) }
            .commit()
        ShadowLog.clear()
        app.onCreate()
        // last() throws if onCreate logged nothing under this tag.
        return ShadowLog.getLogsForTag("Application").last().msg.removePrefix("Adobe App ID: ")
    }

    @Test
    fun storedServerEnvironmentChoosesTheAdobeAppId() {
        // No stored choice and "cert" both give the production value, "uat" gives staging and
        // "stub" gives development.
        assertEquals("YOUR_ADOBE_APP_ID_PROD", adobeAppIdAfterStart(null))
        assertEquals("YOUR_ADOBE_APP_ID_STAGING", adobeAppIdAfterStart("uat"))
        assertEquals("YOUR_ADOBE_APP_ID_DEVELOPMENT", adobeAppIdAfterStart("stub"))
        assertEquals("YOUR_ADOBE_APP_ID_PROD", adobeAppIdAfterStart("cert"))
    }
}
