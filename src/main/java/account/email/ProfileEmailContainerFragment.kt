/*
 * Hosts the two-step email-update flow. The factory stores the opt-in and contact details in the
 * arguments, and createFragment later reads them back to build the update screen for its tag,
 * while the verification tag gets a fresh verification screen. getTagsList names both steps with
 * the email update first, the four dialog methods supply the cancel-confirmation texts, and
 * completing the flow finishes the host activity.
 */
package account.email

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseFragment
import base.FlowFragment
import emailverification.EmailVerificationFragment
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.OptInDetails

class ProfileEmailContainerFragment : FlowFragment(R.layout.profile_email_container_fragment) {

    companion object ContainerFragmentFactory {
        private const val TAG_PROFILE_EMAIL = "profile_email_update_tag"
        private const val TAG_EMAIL_VERIFICATION = "profile_email_verification_tag"

        /**
         * Bundle(2) only sizes the bundle; either argument may be null and is then stored as null.
         */
        fun newInstance(optInDetails: OptInDetails?, contactDetails: ContactDetails?): Fragment =
            ProfileEmailContainerFragment().apply {
                arguments = Bundle(2).apply {
                    putParcelable("extra_opt_in_details", optInDetails)
                    putParcelable("extra_contact_details", contactDetails)
                }
            }
    }

    /**
     * Each tag listed here needs a branch in createFragment, which throws IllegalArgumentException
     * for any other tag.
     */
    override fun getTagsList(): List<String> =
        mutableListOf(
            TAG_PROFILE_EMAIL,
            TAG_EMAIL_VERIFICATION
        )

    override fun cancelConfirmationDialogTitleResId() = R.string.unsave_exit_Title

    override fun cancelConfirmationDialogMessageResId() = R.string.unsave_content_text

    override fun cancelConfirmationDialogNegativeButton() = getString(R.string.unsave_btn_stayHere)

    override fun cancelConfirmationDialogPositiveButton() = getString(R.string.unsave_button_exit)

    override fun createFragment(fragmentTag: String): BaseFragment =
        when (fragmentTag) {
            TAG_PROFILE_EMAIL -> {
                // Reads the same argument keys the factory wrote, so renaming one key means
                // renaming both.
                ProfileEmailUpdateFragment.newInstance(
                    arguments?.getParcelable<OptInDetails>("extra_opt_in_details"),
                    arguments?.getParcelable<ContactDetails>("extra_contact_details"),
                )
            }
            TAG_EMAIL_VERIFICATION -> {
                EmailVerificationFragment.newInstance()
            }
            else -> throw IllegalArgumentException()
        }

    /**
     * Ends the whole flow by finishing the host activity; does nothing if the fragment is not
     * attached to one.
     */
    override fun completeFlow() {
        activity?.finish()
    }
}
