package com.tortavik.lens.helpers

import android.os.Build
import java.util.Locale

class DeviceNameHelper {

    private fun capitalizeFirst(str : String?) : String {
        // A null or empty input yields an empty string.
        return if (str.isNullOrEmpty()) {""}
        else {
            val firstChar = str[0]
            if (firstChar.isUpperCase())
                str
            else
                firstChar.uppercaseChar() + str.substring(1)
        }
    }

    /**
     * Get device model name.
     * Include manufacturer name if device model does not start with manufacturer name.
     *
     * @return Device's model name (if model does not include manufacturer name, manufacturer is added before it)
     */
    fun getDeviceName() : String{
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // The case-insensitive prefix check avoids a doubled name. With manufacturer "abc", model
        // "Abc X1" returns "Abc X1" and model "X1" returns "Abc X1".
        if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault())))
            return capitalizeFirst(model)
        else
            return capitalizeFirst(manufacturer) + " " + model
    }
}
