/*
 * Hosts the order success screen. getIntent bundles the partner name, product id, price, quantity,
 * logo and email through the fragment's factory object. getFragment creates the fragment from args
 * through that same factory.
 */
package com.fendatia.modules.partners.dranoto.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import dranoto.order.DranoToOrderSuccessFragment

class DranotoOrderSuccessActivity : BaseSimpleActivity() {

    companion object {

        fun getIntent(
            context: Context,
            partnerName: String?,
            productId: Int?,
            productPrice: String,
            quantity: Int?,
            partnerLogo: String?,
            email: String
        ): Intent {
            val intent = Intent(context, DranotoOrderSuccessActivity::class.java)
            intent.putExtra(
                "extra_bundle",
                DranoToOrderSuccessFragment.factory.createFragmentParams(
                    partnerName,
                    productId,
                    productPrice,
                    quantity,
                    partnerLogo,
                    email
                )
            )
            return intent
        }
    }

    override fun getFragment(args: Bundle): Fragment {
        // Uses the same factory object as getIntent, so params and fragment creation stay paired.
        return DranoToOrderSuccessFragment.factory.newInstance(args)
    }
}
