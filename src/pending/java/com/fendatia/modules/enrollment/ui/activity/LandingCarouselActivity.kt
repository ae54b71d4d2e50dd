/*
 * Shows the landing carousel fragment, passing it the arguments the base class supplies.
 */
package com.fendatia.modules.enrollment.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.enrollment.ui.fragment.LandingCarouselFragment

class LandingCarouselActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return LandingCarouselFragment.create(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is replaced with null, so the superclass chain never sees the previous
        // bundle.
        super.onCreate(null)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, LandingCarouselActivity::class.java)

    }

}
