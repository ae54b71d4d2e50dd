/*
 * Builds the enrollment flow's screens from string tags and steers its navigation, using one
 * process-wide flag to decide whether non-ghost users are sent to the ghost login screen.
 * getTagsList fixes the order that position lookups use, and createFragment turns a tag into a
 * screen. The overridden navigation methods rewrite some tags before handing them to FlowFragment.
 * Each resume may jump straight to email verification, and finishing the flow starts another
 * activity.
 */
package app.enrollment.ui

import android.os.Bundle
import androidx.annotation.StringRes
import base.BaseFragment
import base.FlowFragment
import com.fendatia.R
import com.fendatia.modules.enrollment.optin.MelvaVikActivity
import app.enrollment.EnrollmentInformationProvider
import app.enroll.landing.EnrollLandingFragment
import app.enrollment.ghost.EnrollGhostLoginFragment
import enrollment.profile.ProfileInformationFragment
import enrollment.pin.PinSetupFragment
import emailverification.EmailVerificationFragment

class EnrollmentFlowFragment : FlowFragment() {

    companion object factory {

        /**
         * Lives in the companion, so every instance shares it and it keeps its value, true by
         * default, until setGhostUser changes it; it is only read during navigation calls, so a
         * change applies to the next navigation request.
         */
        private var ghostUser = true

        fun newInstance(args: Bundle? = null): EnrollmentFlowFragment {
            return EnrollmentFlowFragment().apply {
                arguments = args
            }
        }

        fun setGhostUser(isGhostUser: Boolean) {
            ghostUser = isGhostUser
        }
    }

    override fun createFragment(fragmentTag: String): BaseFragment {
        // Any tag not listed here falls back to a new landing screen rather than failing.
        return when (fragmentTag) {
            "JOIN_NOW_PROFILE_INFO_FRAGMENT_TAG" -> ProfileInformationFragment.newInstance()
            "JOIN_NOW_EMAIL_VERIFICATION_FRAGMENT_TAG" -> EmailVerificationFragment.newInstance()
            "ENROLL_LANDING_TAG" -> EnrollLandingFragment.newInstance()
            "ENROLL_GHOST_LOGIN_TAG" -> EnrollGhostLoginFragment.newInstance()
            "ENROLL_PIN_SETUP_FRAGMENT_TAG" -> PinSetupFragment.newInstance()
            else -> EnrollLandingFragment.newInstance()
        }
    }

    override fun getTagsList() = mutableListOf(
            "ENROLL_LANDING_TAG",
            "ENROLL_GHOST_LOGIN_TAG",
            "JOIN_NOW_PROFILE_INFO_FRAGMENT_TAG",
            "JOIN_NOW_EMAIL_VERIFICATION_FRAGMENT_TAG",
            "ENROLL_PIN_SETUP_FRAGMENT_TAG"
    )

    override fun getInitialScreensWithoutCheckPointProgress() = 2

    @StringRes
    override fun cancelConfirmationDialogTitleResId() = R.string.joinNow_cancel_dialog_title

    @StringRes
    override fun cancelConfirmationDialogMessageResId() = R.string.joinNow_cancel_dialog_message

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment while the manager reports a token
        // to process jumps to email verification even in the middle of the flow.
        showEmailVerificationIfNeeded()
    }

    override fun completeFlow() {
        // Starts the next activity before finishing the host one; if the fragment has no activity,
        // the finish call is skipped.
        startActivity(MelvaVikActivity.getStartIntent(context))
        activity?.finish()
    }

    private fun showEmailVerificationIfNeeded() {
        if (EnrollmentInformationProvider.enrollmentInformationManager.shouldProcessEmailVerificationToken()) {
            // The position is looked up in getTagsList, so this tag must stay in that list.
            moveToFragment(
                    getFragmentPositionByTag("JOIN_NOW_EMAIL_VERIFICATION_FRAGMENT_TAG"),
                    FlowFragment.Direction.NONE)
        }
    }

    // Users who are not ghost users are routed through the ghost login screen instead of the landing screen
    override fun showNextFragment(tag: String?, args: Bundle?) {
        val destination = if (!ghostUser && tag == "ENROLL_LANDING_TAG") {
            "ENROLL_GHOST_LOGIN_TAG"
        } else {
            tag
        }

        super.showNextFragment(destination, args)
    }

    /**
     * Mirrors showNextFragment: when ghostUser is false, a request carrying the profile info tag
     * goes to ghost login instead. For example, ghostUser false with that tag gives
     * ENROLL_GHOST_LOGIN_TAG, while any other tag, or ghostUser true, passes through unchanged.
     */
    override fun showPreviousFragment(tag: String?) {
        val destination = if (!ghostUser && tag == "JOIN_NOW_PROFILE_INFO_FRAGMENT_TAG") {
            "ENROLL_GHOST_LOGIN_TAG"
        } else {
            tag
        }

        super.showPreviousFragment(destination)
    }

}
