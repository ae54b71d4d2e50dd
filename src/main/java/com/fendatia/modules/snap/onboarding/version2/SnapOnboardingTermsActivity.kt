/*
 * Shows the terms layout in a nested fragment and reacts only to the accept button. On accept it
 * records in LocationPreferences that the snap onboarding was seen, starts the offers screen and
 * finishes this activity, in that order. The preference is written before the offers start, so the
 * flag is already set when the next screen opens.
 */
package com.fendatia.modules.snap.onboarding.version2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.snap.offers.SnapOffersActivity
import onboarding.TermsOnboardingScreen
import preferences.LocationPreferences

/**
 * The snap terms, last step of the onboarding: accepting them marks the onboarding as seen (so
 * `/snap` opens the offers from then on) and opens the snap offers.
 */
class SnapOnboardingTermsActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment = TermsFragment()

    class TermsFragment : Fragment() {
        private val screen = TermsOnboardingScreen()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.snap_onboarding_terms_fragment, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // If the inflated layout has no view with this id, no listener is set.
            view.findViewById<View>(R.id.accept_button)?.setOnClickListener {
                LocationPreferences.setSnapOnboardingSeen(true, requireContext())
                startActivity(SnapOffersActivity.getStartIntent(requireContext()))
                // Finishing removes the terms from the back stack, so Back from the offers does
                // not return here.
                requireActivity().finish()
            }
        }

        override fun onResume() {
            super.onResume()
            screen.onResume()
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, SnapOnboardingTermsActivity::class.java)
    }
}
