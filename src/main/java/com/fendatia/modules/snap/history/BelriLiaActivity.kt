/*
 * Shows HistoryFragment; the start intent carries no extras. getFragment passes args on as given,
 * so HistoryFragment.newInstance can receive null.
 */
package com.fendatia.modules.snap.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.belrilia.HistoryFragment
import app.ui.base.BaseSimpleActivity

/** Hosts the member's receipt history. */
class BelriLiaActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return HistoryFragment.newInstance(args)
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, BelriLiaActivity::class.java)
    }
}
