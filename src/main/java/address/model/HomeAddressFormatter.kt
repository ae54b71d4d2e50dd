/*
 * Normalizes a HomeAddress for display. All fields are trimmed once at construction, the city gets
 * its first letter capitalized and the province is uppercased. The postal code is recomputed from
 * the raw value on each call. formattedAddress reads these normalized fields and getPostalCode, so
 * the joined string shows the same cleanup as the individual properties.
 */
package address.model

import com.fendatia.modules.account.data.dao.result.HomeAddress

import java.util.Locale

class HomeAddressFormatter(private val address: HomeAddress) {

    val homeAddress get() = address

    val city: String = address.city.trim().capitalize(Locale.getDefault())
    val line1: String = address.line1.trim()
    val line2: String? = address.line2?.trim()
    val line3: String? = address.line3?.trim()
    val province: String = address.province.trim().uppercase(Locale.getDefault())

    /**
     * Joins the non-blank fields in address order with ", " and no trailing separator, skipping
     * blank extra lines and a postal code that fails the pattern; for example, line1 "12 Main St",
     * city "ottawa", province "on" and postal code "k1a0b1" give "12 Main St, Ottawa, ON, K1A
     * 0B1".
     */
    val formattedAddress: String get() {
        val fields = mutableListOf<String>()

        if (line1.isNotBlank())
            fields.add(line1)
        line2?.let {
            if (it.isNotBlank())
                fields.add(it)
        }
        line3?.let {
            if (it.isNotBlank())
                fields.add(it)
        }
        if (city.isNotBlank())
            fields.add(city)
        if (province.isNotBlank())
            fields.add(province)
        if (getPostalCode().isNotBlank())
            fields.add(getPostalCode())

        var formattedAddress = ""
        for ((index, field) in fields.withIndex()) {
            formattedAddress += if (index == fields.size - 1) {
                field
            } else {
                "$field, "
            }
        }

        return formattedAddress
    }

    // Returns the first six characters as "A1A 1A1", or an empty string if they don't fit that pattern
    fun getPostalCode(): String {
        return if (address.postalCode.isNotEmpty()) {
            val noWhiteSpaces = stripWhitespace(address.postalCode)
            // Anything past six characters is dropped, so "k1a0b1x" becomes "K1A0B1"; fewer than
            // six characters gives an empty string.
            val sixDig = if (noWhiteSpaces.length >= 6) {
                noWhiteSpaces.substring(0, 6).uppercase(Locale.getDefault())
            } else {
                ""
            }

            if (sixDig.isNotEmpty()) {
                if (sixDig.matches(postalCodePattern) &&
                    !sixDig.contains(" ")
                ) {
                    val formatted = sixDig
                    // Inserts the space before the last three characters, turning "K1A0B1" into
                    // "K1A 0B1".
                    StringBuffer(formatted).insert(
                        sixDig.length - 3, " "
                    ).toString()
                } else {
                    ""
                }
            } else {
                sixDig
            }
        } else {
            stripWhitespace(address.postalCode)
        }
    }

    private fun stripWhitespace(postalCode: String): String {
        return postalCode.replace(Regex("\\s+"), "")
    }

    companion object {
        private val postalCodePattern = Regex("^[A-Z]\\d[A-Z]\\s?\\d[A-Z]\\d\$")
    }
}
