package webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.manager.ManagerRegistry
import app.webapp.WebAppLocationListener
import app.webbridge.EventAction
import app.webbridge.HeaderName
import org.json.JSONObject
import services.AppServices
import webviewparams.WebViewParameters
import java.io.File
import java.util.Locale

/**
 * Shows a web app (the promotional game) over the navigation tabs, sending the app's headers. The
 * page talks to the app through the JavaScript interface "Android": Android.postMessage(json) with
 * {"event": {...}} (see app.webbridge.EventAction). A token request is answered by calling the
 * page's window.receiveToken(token); a route names the page the header shows; an image is shared.
 */
class WebViewFragment : Fragment() {

    private var locationListener: WebAppLocationListener? = null
    private lateinit var webView: WebView

    companion object {
        private const val ARG_PARAMETERS = "web_view_parameters"

        fun newInstance(params: WebViewParameters, listener: WebAppLocationListener) = WebViewFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PARAMETERS, params) }
            locationListener = listener
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // After a re-creation the listener is the hosting fragment again.
        (parentFragment as? WebAppLocationListener)?.let { locationListener = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val params = requireArguments().getParcelable<WebViewParameters>(ARG_PARAMETERS)!!
        webView = WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            addJavascriptInterface(JavaScriptBridge(), "Android")
            loadUrl(params.url, headers())
        }
        return webView
    }

    private fun headers(): Map<String, String> {
        val context = requireContext()
        val headers = mutableMapOf(
            HeaderName.ACCEPT_LANGUAGE.value to Locale.getDefault().toString(),
            HeaderName.REGION_CODE.value to AppServices.locationManager.getKnownProvince().name,
            HeaderName.X_CLIENT_VERSION.value to (context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        )
        ManagerRegistry.getSessionManager().oAuthAuthorizationHeader?.let { headers[HeaderName.AUTHORIZATION.value] = it }
        return headers
    }

    private fun onEvent(action: EventAction) {
        when (action) {
            is EventAction.TokenEvent -> {
                val token = ManagerRegistry.getSessionManager().oAuthAuthorizationHeader ?: ""
                webView.evaluateJavascript("window.receiveToken(${JSONObject.quote(token)})", null)
            }
            is EventAction.RouteEvent -> locationListener?.onWebAppLocationChanged(getString(action.titleResourceId))
            is EventAction.ImageEvent -> shareImage(action.imageBase64)
        }
    }

    private fun shareImage(imageBase64: String) {
        val context = requireContext()
        val file = File(context.cacheDir, "shared/web_image.png")
        file.parentFile?.mkdirs()
        file.writeBytes(Base64.decode(imageBase64.substringAfter("base64,"), Base64.DEFAULT))
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val share = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, null))
    }

    /** Called by the page on the web view's own thread; the events are handled on the main thread. */
    private inner class JavaScriptBridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            val action = EventAction.fromEventJson(message) ?: return
            webView.post { if (isAdded) onEvent(action) }
        }
    }
}
