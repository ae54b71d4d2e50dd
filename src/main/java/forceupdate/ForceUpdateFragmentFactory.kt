package forceupdate

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.forcedupdate.ForcedUpdateEvent

/**
 * Builds the forced-update screen from the update event: the backend's title, message and download
 * address travel in the fragment arguments.
 */
object ForceUpdateFragmentFactory {

    internal const val ARG_TITLE = "forced_update_title"
    internal const val ARG_MESSAGE = "forced_update_message"
    internal const val ARG_DOWNLOAD_URL = "forced_update_download_url"

    @JvmStatic
    fun createFragmentParams(event: ForcedUpdateEvent): Bundle = Bundle().apply {
        putString(ARG_TITLE, event.exception.title)
        putString(ARG_MESSAGE, event.exception.message)
        putString(ARG_DOWNLOAD_URL, event.exception.downloadUrl)
    }

    @JvmStatic
    fun newInstance(args: Bundle?): Fragment = ForceUpdateFragment().apply { arguments = args }
}
