/*
 * Hosts the order success screen. The factory packs the order summary values into the fragment's
 * argument bundle under "extra_bundle", and getFragment builds the fragment from the bundle it is
 * given.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.ui.fragment.DranotoOrderSuccessFragment

class DranotoOrderSuccessActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return DranotoOrderSuccessFragment.newInstance(args)
    }

    companion object {

        /**
         * orderId, quantity, priceInPoints and productName may each be null. productPrice and
         * email must be present. All six are forwarded in the same order.
         */
        fun createIntent(context: Context, orderId: String?, quantity: Int?, productPrice: String, priceInPoints: Int?, productName: String?, email: String): Intent {
            val intent = Intent(context, DranotoOrderSuccessActivity::class.java)
            intent.putExtra("extra_bundle", DranotoOrderSuccessFragment.createArguments(orderId, quantity, productPrice, priceInPoints, productName, email))
            return intent
        }
    }

}
