package app.consent

class VendorConsentToggle(private val consentManager: ConsentStore) : (String, Boolean) -> Unit {
    override fun invoke(id: String, isAllowed: Boolean) {
        val state = consentManager.consentState()

        // Update SDK consent status when the SDK is available
        state.sdk?.updateSDKConsentStatus(id, isAllowed)

        // Track this change in pending IDs
        state.pendingIds.add(id)

        // Update vendor map if needed
        val googleConsentKey = state.idMapper.lookup(id)
        // Unmapped ids are still added to pendingIds but leave vendorMap unchanged.
        if (googleConsentKey != null) {
            state.vendorMap[googleConsentKey] = state.pendingIds
        }

        state.refresh()

        // Commit changes when enabling
        if (isAllowed) {
            // Only a grant commits; a denial skips commit and only clears isBusy.
            state.commit()
        } else {
            state.isBusy.value = false
        }
    }
}
