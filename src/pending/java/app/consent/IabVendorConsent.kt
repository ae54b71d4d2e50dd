/*
 * Forwards a vendor id to the manager's updateVendor, tagged "iab".
 */
package app.consent

class IabVendorConsent(private val manager: ConsentManager) : (String) -> Unit {
    override fun invoke(vendorId: String) {
        // IAB vendor consent
        manager.updateVendor(vendorId, "iab")
    }
}
