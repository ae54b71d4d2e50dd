/*
 * Hosts the order screen. The factory nests the fragment's arguments, built from the order, under
 * "extra_bundle", and getFragment turns the received bundle into that fragment.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder
import com.fendatia.modules.partners.ui.fragment.DranotoOrderFragment

class DranotoOrderActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return DranotoOrderFragment.newInstance(args)
    }

    companion object {

        /**
         * order is nullable and is forwarded as is, so the fragment's arguments may carry no
         * order.
         */
        fun createIntent(context: Context, order: OrderResponseOrder?): Intent {
            val intent = Intent(context, DranotoOrderActivity::class.java)
            intent.putExtra("extra_bundle", DranotoOrderFragment.createArguments(order))
            return intent
        }
    }

}
