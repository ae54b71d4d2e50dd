/*
 * Forwards a vendor id to the manager's updateVendor, tagged with "general".
 */
package app.consent

class GeneralVendorConsent(private val manager: ConsentManager) : (String) -> Unit {
    override fun invoke(vendorId: String) {
        // General vendor consent
        manager.updateVendor(vendorId, "general")
    }
}
