/*
 * Hosts the snap result screen: getFragment builds a SnapResultFragment from a Bundle, and
 * getStartIntent turns a SnapReceiptStateResponse into fragment arguments through createArgs and
 * stores them under the "extra_bundle" extra.
 */
package com.fendatia.modules.snap.results

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.snap.data.SnapReceiptStateResponse
import snap.ui.SnapResultFragment

class SnapResultsActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle): Fragment {
        return SnapResultFragment.newInstance(args)
    }

    companion object {
        fun getStartIntent(context: Context, state: SnapReceiptStateResponse): Intent {
            return Intent(context, SnapResultsActivity::class.java).apply {
                putExtra("extra_bundle", SnapResultFragment.createArgs(state))
            }
        }
    }
}
