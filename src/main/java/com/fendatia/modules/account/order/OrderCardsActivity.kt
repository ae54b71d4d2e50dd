/*
 * Hosts the card ordering fragment under a title-cased screen title and hands successful activity
 * results on to it.
 */
package com.fendatia.modules.account.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cards.CardOrderFragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R

class OrderCardsActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is set only after super.onCreate, so the base class setup runs first.
        title = getString(R.string.orderCard_screenTitle_orderCards).toTitleCase()
    }

    override fun getFragment(args: Bundle?): Fragment {
        return CardOrderFragment.newInstance()
    }

    /**
     * After super has run, a result reaches the fragment only if it is RESULT_OK and the fragment
     * found under the base tag is an attached CardOrderFragment. Any other result, or a missing
     * fragment, gets no further handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val fragment =
                supportFragmentManager.findFragmentByTag(getFragmentTag()) as? CardOrderFragment

            if (fragment != null && fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        fun getStartIntent(context: Context): Intent {
            return Intent(context, OrderCardsActivity::class.java)
        }

    }
}
