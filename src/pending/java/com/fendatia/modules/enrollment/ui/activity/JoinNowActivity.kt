/*
 * Hosts the join-now container fragment and gives the enrollment repository the token taken from
 * the launching deep link's query string. The token is set before the fragment is created and
 * again whenever a new intent arrives, and activity results are passed on to the container
 * fragment.
 */
package com.fendatia.modules.enrollment.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.enrollment.di.provider.EnrollmentRepositoryProvider
import com.fendatia.modules.enrollment.ui.fragment.JoinNowContainerFragment

class JoinNowActivity : SimpleFragmentActivity() {

    private lateinit var joinNowContainerFragment: JoinNowContainerFragment

    override fun getFragment(args: Bundle?): Fragment {
        // Null when the intent has no data URI or the URI has no token parameter, and that null is
        // still passed to the repository.
        val tokenExtra: String? = intent?.data?.getQueryParameter("token")
        EnrollmentRepositoryProvider.provideEnrollmentRepository().setToken(tokenExtra)
        joinNowContainerFragment = JoinNowContainerFragment.create()
        return joinNowContainerFragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val tokenExtra: String? = intent?.data?.getQueryParameter("token")
        EnrollmentRepositoryProvider.provideEnrollmentRepository().setToken(tokenExtra)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(containerId)

        if (fragment is JoinNowContainerFragment && fragment.isAdded) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
