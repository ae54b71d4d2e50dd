/*
 * Shows OnboardingProvinceFragment inside a BaseSimpleActivity shell, built from the incoming args
 * Bundle. getStartIntent is how callers start it.
 */
package com.fendatia.modules.welcome.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.onboarding2.OnboardingProvinceFragment

class OnboardingProvinceActivity : BaseSimpleActivity() {

    companion object {

        fun getStartIntent(context: Context): Intent {
            return Intent(context, OnboardingProvinceActivity::class.java)
        }

    }

    override fun getFragment(args: Bundle?): Fragment {
        return OnboardingProvinceFragment.newInstance(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 993 are passed to the fragment found by fragmentTag.
        // Other codes stop at the superclass.
        if (requestCode == 993) {
            supportFragmentManager.findFragmentByTag(fragmentTag)?.onActivityResult(requestCode, resultCode, data)
        }
    }

}
