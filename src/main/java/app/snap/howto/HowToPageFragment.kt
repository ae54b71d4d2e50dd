/*
 * Shows one page of a HowTo walkthrough: an image, the page number as its title and a formatted
 * text. The page's HowToScreenDataModel travels in the argument bundle under SCREEN_DATA, so it is
 * still there when the system recreates the fragment.
 */
package app.snap.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.HowToScreenBinding
import com.fendatia.modules.snap.data.SnapReceiptUtils
import howto.HowToScreenDataModel

private const val SCREEN_DATA = "SCREEN_DATA"

class HowToPageFragment : Fragment() {

    companion object HowToPageFragmentFactory {
        fun newInstance(data: HowToScreenDataModel): HowToPageFragment {
            return HowToPageFragment().apply {
                arguments = bundleOf(SCREEN_DATA to data)
            }
        }
    }

    private lateinit var binding: HowToScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HowToScreenBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was built without newInstance, since the arguments or the
        // SCREEN_DATA entry would then be missing.
        val data = requireNotNull(requireArguments().getParcelable<HowToScreenDataModel>(SCREEN_DATA))

        with(binding) {
            icon.setImageResource(data.imageRes)
            // A screenNumber of 3 is shown as the text 3.
            titleView.text = data.screenNumber.toString()
            subtitleView.text = SnapReceiptUtils.fromHtmlCompat(resources.getString(data.stringRes))
        }
    }
}
