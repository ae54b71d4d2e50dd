package app.account.card

/**
 * The collector number as printed on the card: groups of 3, 4 and 4 digits.
 */
object AccountFormatter {

    @JvmStatic
    fun formatAccountNumber(collectorNumber: String?): String {
        val digits = collectorNumber?.trim().orEmpty()
        if (digits.length != 11) return digits
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7)
    }
}
