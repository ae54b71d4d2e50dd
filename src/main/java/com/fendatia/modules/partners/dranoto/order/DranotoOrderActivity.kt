/*
 * Hosts DranotoOrderFragment. getIntent stores the order, which may be null, in the "extra_bundle"
 * extra, and getFragment creates the fragment from its args.
 */
package com.fendatia.modules.partners.dranoto.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder
import app.dranoto.DranotoOrderFragment

class DranotoOrderActivity : BaseSimpleActivity() {

    companion object {
        /**
         * A null orderResponseOrder is passed straight to createFragmentParams; this class does
         * not check it.
         */
        fun getIntent(context: Context, orderResponseOrder: OrderResponseOrder?): Intent {
            val intent = Intent(context, DranotoOrderActivity::class.java)
            intent.putExtra(
                "extra_bundle",
                DranotoOrderFragment.createFragmentParams(orderResponseOrder)
            )
            return intent
        }
    }

     override fun getFragment(args: Bundle): Fragment {
        return DranotoOrderFragment.newInstance(args)
    }

}
