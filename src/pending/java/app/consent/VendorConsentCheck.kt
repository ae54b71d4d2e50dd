/*
 * Checks an id against the store's consent settings, reading fresh state each call.
 */
package app.consent

class VendorConsentCheck(private val consentManager: ConsentStore) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return consentManager.consentState().settings.hasConsent(it)
    }
}
