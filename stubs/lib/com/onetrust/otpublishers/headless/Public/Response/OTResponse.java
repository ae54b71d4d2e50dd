/* Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless), which no registry
 * here serves: only the members the app calls. Consent is kept on the device; the banner and the
 * preference centre are plain dialogs that record the choice. */
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;
    private final String responseData;

    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public String getResponseData() { return responseData; }
}
