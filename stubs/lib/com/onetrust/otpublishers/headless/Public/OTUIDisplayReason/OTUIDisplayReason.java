/* Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless), which no registry
 * here serves: only the members the app calls. Consent is kept on the device; the banner and the
 * preference centre are plain dialogs that record the choice. */
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }
}
