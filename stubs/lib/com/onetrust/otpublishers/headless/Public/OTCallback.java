/* Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless), which no registry
 * here serves: only the members the app calls. Consent is kept on the device; the banner and the
 * preference centre are plain dialogs that record the choice. */
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
