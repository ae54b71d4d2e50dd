/*
 * Hosts an info dialog fragment inside an activity. createIntent turns InfoDialogContent into a
 * bundle through InfoDialogFragments and stores it under "extra_bundle". getFragment rebuilds the
 * fragment from the Bundle it receives. The activity fades in when it opens, and a back press
 * finishes it with RESULT_OK.
 */
package com.fendatia.core.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import ui.dialog.InfoDialogContent
import app.client.core.ui.dialog.InfoDialogFragments

class InfoDialogActivity : SimpleFragmentActivity() {
    override fun getFragment(args: Bundle): Fragment {
        return InfoDialogFragments.newInstance(args)
    }

    override fun onBackPressed() {
        // The result is set before finish(), so the caller gets RESULT_OK whenever the user leaves
        // with back instead of the default canceled result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    companion object {
        fun createIntent(context: Context, infoDialogContent: InfoDialogContent): Intent {
            return Intent(context, InfoDialogActivity::class.java).apply {
                putExtra("extra_bundle", InfoDialogFragments.newInstance(infoDialogContent))
            }
        }
    }
}
