/*
 * Opens the details of the receipt with the given snapId. getStartIntent wraps
 * HistoryDetailsFragment.createArgs(snapId) under extra_bundle, and getFragment passes the args to
 * HistoryDetailsFragment.newInstance, with an empty bundle in place of null.
 */
package com.fendatia.modules.snap.historyDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.snap.receipt2.HistoryDetailsFragment
import app.ui.base.BaseSimpleActivity

/** Hosts the details of one scanned receipt. */
class BelriLiaDetailsActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return HistoryDetailsFragment.newInstance(args ?: Bundle())
    }

    companion object {
        fun getStartIntent(context: Context, snapId: Int): Intent =
            Intent(context, BelriLiaDetailsActivity::class.java)
                .putExtra("extra_bundle", HistoryDetailsFragment.createArgs(snapId))
    }
}
