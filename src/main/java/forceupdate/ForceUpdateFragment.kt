/*
 * Fills the title and message from its arguments and, when the update button is pressed, opens the
 * download address with an ACTION_VIEW intent. Each value falls back when it is absent or empty.
 */
package forceupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.CoreForceUpdateFragmentBinding
import com.fendatia.R

/**
 * The forced-update screen: the backend's title and message (else the app's own), and a button that
 * opens the download address (else the app's store page).
 */
class ForceUpdateFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CoreForceUpdateFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.core_force_update_fragment, container, false)
        // Missing arguments act as an empty bundle, so all three values fall back.
        val args = arguments ?: Bundle()
        binding.labelForcedUpdateTitle.text =
            args.getString(ForceUpdateFragmentFactory.ARG_TITLE)?.takeIf { it.isNotEmpty() } ?: getString(R.string.forcedUpdate_label_title)
        binding.labelForcedUpdateMessage.text =
            args.getString(ForceUpdateFragmentFactory.ARG_MESSAGE)?.takeIf { it.isNotEmpty() } ?: getString(R.string.forcedUpdate_label_message)
        binding.buttonUpdateApp.setOnClickListener {
            val url = args.getString(ForceUpdateFragmentFactory.ARG_DOWNLOAD_URL)?.takeIf { it.isNotEmpty() }
                ?: "market://details?id=" + requireContext().packageName
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        return binding.root
    }
}
