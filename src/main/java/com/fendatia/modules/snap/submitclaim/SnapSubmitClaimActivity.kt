/*
 * Hosts the claim submission screen in a TalviNorContainerFragment: getStartIntent turns a snap id
 * into fragment arguments through createArgs and stores them under "extra_bundle", while
 * getFragment builds the fragment from a Bundle.
 */
package com.fendatia.modules.snap.submitclaim

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.talvinor.TalviNorContainerFragment

class SnapSubmitClaimActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle): Fragment {
        return TalviNorContainerFragment.newInstance(args)
    }

    companion object {
        fun getStartIntent(context: Context, snapId: Int): Intent {
            return Intent(context, SnapSubmitClaimActivity::class.java).apply {
                putExtra("extra_bundle", TalviNorContainerFragment.createArgs(snapId))
            }
        }
    }
}
