package com.fendatia.modules.snap.offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.snap.SnapOffersFragment
import app.ui.base.BaseSimpleActivity

/** Hosts the snap offers list (the `/snap` deep link for members who have seen the onboarding). */
class SnapOffersActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return SnapOffersFragment.newInstance(args ?: Bundle())
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, SnapOffersActivity::class.java)
    }
}
