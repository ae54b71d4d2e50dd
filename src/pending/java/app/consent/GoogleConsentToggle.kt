/*
 * Forwards each id and allowed flag to updateConsent, tagged with "google".
 */
package app.consent

class GoogleConsentToggle(private val manager: ConsentManager) : (String, Boolean) -> Unit {
    override fun invoke(id: String, isAllowed: Boolean) {
        manager.updateConsent(id, isAllowed, "google")
    }
}
