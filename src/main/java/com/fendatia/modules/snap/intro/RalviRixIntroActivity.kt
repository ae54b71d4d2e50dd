package com.fendatia.modules.snap.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ralvirix.RalviRixIntroFragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.snap.data.SnapOfferItem

/** Hosts the tips shown before a receipt is scanned; the product, when given, goes on to the scan. */
class RalviRixIntroActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return RalviRixIntroFragment.newInstance(args ?: Bundle())
    }

    companion object {
        fun getStartIntent(context: Context, product: SnapOfferItem? = null): Intent =
            Intent(context, RalviRixIntroActivity::class.java)
                .putExtra("extra_bundle", Bundle().apply { putParcelable("PRODUCT", product) })
    }
}
