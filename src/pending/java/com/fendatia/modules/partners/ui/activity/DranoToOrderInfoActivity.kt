/*
 * Hosts the order info screen for a product order. Its factory packs the order response and an
 * optional order id into the fragment's arguments under "extra_bundle", and getFragment builds the
 * fragment from the bundle it receives.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto
import com.fendatia.modules.partners.ui.fragment.DranoToOrderInfoFragment

class DranoToOrderInfoActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return DranoToOrderInfoFragment.newInstance(args)
    }

    companion object {

        fun createIntent(context: Context, dranotoProduct: OrderResponseDranoto, orderId: String?): Intent {
            val intent = Intent(context, DranoToOrderInfoActivity::class.java)
            // orderId may be null and is passed through unchanged.
            intent.putExtra("extra_bundle", DranoToOrderInfoFragment.createArguments(dranotoProduct, orderId))
            return intent
        }
    }

}
