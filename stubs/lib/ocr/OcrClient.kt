/* Stand-in for the capture vendor's OCR API client (package ocr), which no registry serves: only the
 * members the app calls. The vendor's OCR service can't be reached from here, so every document
 * upload fails and reports that to the caller's failure handler. */
package ocr

import org.json.JSONObject
import java.io.InputStream

class OcrClient internal constructor(val clientId: String, val username: String) {

    fun processDocument(
        filePath: InputStream,
        fileName: String,
        categories: List<String>,
        boostMode: Boolean,
        externalId: JSONObject,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        filePath.close()
        onFailure("OCR service not reachable: $fileName was not processed")
    }
}

object OcrClientFactory {
    fun createClient(clientId: String, clientSecret: String, username: String, apiKey: String): OcrClient =
        OcrClient(clientId, username)
}
