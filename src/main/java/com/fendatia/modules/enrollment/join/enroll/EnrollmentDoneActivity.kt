/*
 * Shows the enrollment-complete fragment drawn edge to edge behind a transparent status bar. After
 * the base setup, onCreate requests a stable fullscreen layout and clears the translucent-status
 * window flag. It then sets the status bar colour to transparent. getStartIntent builds a launch
 * intent with no extras.
 */
package com.fendatia.modules.enrollment.join.enroll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.enrollment.done.EnrollDoneFragment
import app.ui.base.BaseSimpleActivity

class EnrollmentDoneActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The translucent-status flag must be cleared for the transparent statusBarColor set next
        // to take effect.
        setTranslucentStatus(this,false)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun getFragment(args: Bundle?): androidx.fragment.app.Fragment {
        return EnrollDoneFragment.newInstance()
    }

    private fun setTranslucentStatus(activity: Activity, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if(on) {
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        } else{
            // ANDing with the inverse clears only this bit and keeps every other flag. The
            // attributes must then be assigned back to the window to apply.
            winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }
        win.attributes = winParams
    }

    companion object {
        fun getStartIntent(context: Context?): Intent {
            return Intent(context, EnrollmentDoneActivity::class.java)
        }
    }
}
