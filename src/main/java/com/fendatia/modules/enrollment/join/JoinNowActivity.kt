/*
 * Hosts the enrollment flow and copies an email-verification token from the launching link into
 * the shared enrollment manager. The token comes from the intent data's "token" query parameter,
 * read both when the fragment is built and in onNewIntent. That way a link reaching an already
 * running instance also updates it. Activity results go to the flow fragment, found by the base
 * class's fragmentTag.
 */
package com.fendatia.modules.enrollment.join

import android.content.Intent
import android.os.Bundle
import app.enrollment.ui.EnrollmentFlowFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R
import app.enrollment.EnrollmentInformationProvider

class JoinNowActivity : BaseSimpleActivity() {

    /**
     * Assigned only in getFragment; onActivityResult looks the fragment up by tag instead of
     * reading this field.
     */
    private lateinit var joinNowContainerFragment: EnrollmentFlowFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.joinNow_header)
        setTitle(title.toTitleCase())
    }

    override fun getFragment(args: Bundle?): androidx.fragment.app.Fragment {
        val enrollmentManager = EnrollmentInformationProvider.enrollmentInformationManager
        // A missing data URI or query parameter stores null, replacing any earlier token.
        enrollmentManager.setEmailVerificationToken(intent?.data?.getQueryParameter("token"))

        joinNowContainerFragment = EnrollmentFlowFragment.newInstance()
        return joinNowContainerFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null && fragment is EnrollmentFlowFragment) {
            // Skips delivery when the found fragment is not currently attached.
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val enrollmentManager = EnrollmentInformationProvider.enrollmentInformationManager
        // Reads the intent parameter, not getIntent(), because super.onNewIntent does not replace
        // the activity's stored intent.
        enrollmentManager.setEmailVerificationToken(intent?.data?.getQueryParameter("token"))

    }

    companion object {

    }
}
