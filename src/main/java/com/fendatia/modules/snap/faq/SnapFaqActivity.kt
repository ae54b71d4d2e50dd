/*
 * Shows the FAQ fragment. The start intent carries no extras, and a null args bundle is replaced
 * with an empty one before it reaches FaqFragment.newInstance.
 */
package com.fendatia.modules.snap.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.snap.faq.FaqFragment
import app.ui.base.BaseSimpleActivity

/** Hosts the snap FAQ. */
class SnapFaqActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return FaqFragment.newInstance(args ?: Bundle())
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, SnapFaqActivity::class.java)
    }
}
