/*
 * Shows the enrollment completion fragment with its content drawn behind a transparent status bar,
 * picking window flags by API level after the superclass has built the screen.
 */
package com.fendatia.modules.enrollment.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.enrollment.ui.fragment.EnrollmentDoneFragment

class EnrollmentDoneActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return EnrollmentDoneFragment.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set tranparent status bar
        if (Build.VERSION.SDK_INT in 19..20) {
            setWindowFlag(this, true)
        }
        if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(this, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setWindowFlag(activity: Activity, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        } else {
            winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }
        // Writing the edited params back makes the window apply the flag change.
        win.attributes = winParams
    }

    companion object {

        fun createIntent(context: Context?): Intent = Intent(context, EnrollmentDoneActivity::class.java)

    }

}
