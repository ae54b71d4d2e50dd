package com.tortavik.lens.helpers

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object SimCountryHelper {
    /**
     * Static variable for JUnit tests
     */
    private var testMode = false

    /**
     * ISO3166 alpha2 country code for this device (or null if not available)
     *
     * @param context Context reference to get the TelephonyManager instance from
     * @return country code or null
     */
    fun getUserCountry(context: Context): String? {
        try {
            // In test mode the throw sends control to the catch block, so null is returned without
            // touching TelephonyManager.
            if (testMode) {
                throw Exception("unit test")
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            // Only a two-letter code is accepted. An empty or other-length value falls through to
            // null.
            if (simCountry != null && simCountry.length == 2) {
                // SIM country code is available
                return simCountry.lowercase(Locale.US)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


}
