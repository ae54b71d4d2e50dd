package webviewparams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the navigation's web view shows: the web app's address.
 */
@Parcelize
data class WebViewParameters(val url: String) : Parcelable
