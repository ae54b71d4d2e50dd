/*
 * Full-screen landing carousel. On API 30 and later, onCreate hides the status bar through the
 * insets controller. On older versions it uses the deprecated system-UI and fullscreen window
 * flags and also hides the action bar. getFragment passes a logged-out flag from the args straight
 * to the carousel fragment's constructor.
 */
package com.fendatia.modules.enrollment.carousel

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import app.landing.LandingCarouselFragment
import app.ui.base.BaseSimpleActivity

class LandingCarouselActivity : BaseSimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the base setup never sees any saved state.
        super.onCreate(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            run {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            supportActionBar?.hide()
            @Suppress("DEPRECATION")
            run {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
    }

    override fun getFragment(args: Bundle?): androidx.fragment.app.Fragment {
        // Yields null when args is null and false when the key is absent, so the fragment gets a
        // nullable Boolean.
        val isLoggedOut= args?.getBoolean("EXTRA_USER_LOG_OUT")
        return LandingCarouselFragment(isLoggedOut)
    }
    companion object {

    }
}
