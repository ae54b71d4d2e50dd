/* Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless), which no registry
 * here serves: only the members the app calls. Consent is kept on the device; the banner and the
 * preference centre are plain dialogs that record the choice. */
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTGeolocationModel {
    public final String country;
    public final String state;

    public OTGeolocationModel(String country, String state) {
        this.country = country;
        this.state = state;
    }
}
