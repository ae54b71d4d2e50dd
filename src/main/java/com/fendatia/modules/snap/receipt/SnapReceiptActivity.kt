/*
 * Runs the receipt scan as a BaseSimpleActivity that hosts RalviRixFragment. getStartIntent builds
 * the launch intent and, when given a product, adds that product's fragment args under
 * "extra_bundle".
 */
package com.fendatia.modules.snap.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.snap.receipt.RalviRixFragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.snap.data.SnapOfferItem

/** Hosts the receipt scan: capture, upload and the processing state. */
class SnapReceiptActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        // A null args is replaced with an empty Bundle, so the fragment is never built from null.
        return RalviRixFragment.newInstance(args ?: Bundle())
    }

    companion object {
        fun getStartIntent(context: Context, product: SnapOfferItem? = null): Intent =
            Intent(context, SnapReceiptActivity::class.java).apply {
                // Without a product no extra is added.
                if (product != null) putExtra("extra_bundle", RalviRixFragment.createArgs(product))
            }
    }
}
