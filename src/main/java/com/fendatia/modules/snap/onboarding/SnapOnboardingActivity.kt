package com.fendatia.modules.snap.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import snap.onboarding.SnapOnboardingFragment

/** Hosts the snap onboarding pager, shown by `/snap` until the member accepts the terms. */
class SnapOnboardingActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return SnapOnboardingFragment.newInstance(args ?: Bundle())
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, SnapOnboardingActivity::class.java)
    }
}
