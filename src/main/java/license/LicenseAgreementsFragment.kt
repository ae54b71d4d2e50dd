/*
 * Shows the license agreements screen by inflating its binding layout and attaching a new
 * LicenseAgreementsVM once the view exists. onCreateView must run first because it sets binding,
 * which onViewCreated then fills. onResume and the home-button handler rely on the view model
 * having been created in onViewCreated. Options-menu participation is turned on at creation so
 * that the home button reaches onOptionsItemSelected.
 */
package license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.MoreLicenseFragmentBinding

class LicenseAgreementsFragment : Fragment() {

    private lateinit var licenseAgreementsVM: LicenseAgreementsVM
    private lateinit var binding: MoreLicenseFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = MoreLicenseFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Tags the home button as a back link and returns false so the default handling still runs
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            licenseAgreementsVM.tagBackButtonInternalLink()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        licenseAgreementsVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is made each time the view is recreated, and it replaces the earlier
        // one.
        licenseAgreementsVM = LicenseAgreementsVM()
        binding.viewModel = licenseAgreementsVM
    }

    companion object Factory {
        /**
         * Stores args as the fragment's arguments without reading them.
         */
        fun newInstance(args: Bundle?): LicenseAgreementsFragment {
            val licenseAgreementsFragment = LicenseAgreementsFragment()
            licenseAgreementsFragment.arguments = args
            return licenseAgreementsFragment
        }

    }
}
