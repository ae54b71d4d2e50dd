/*
 * Shows order information for an e-voucher product. getIntent packs the product and an optional
 * order id into the "extra_bundle" extra using the fragment's param builder. getFragment then
 * creates DranotoOrderInfoFragment from the args it receives.
 */
package com.fendatia.modules.partners.dranoto.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto
import dranoto.orderinfo.DranotoOrderInfoFragment
import app.ui2.toTitleCase

class DranoToOrderInfoActivity : BaseSimpleActivity() {

    companion object {

        fun getIntent(
            context: Context,
            dranotoProduct: OrderResponseDranoto,
            orderId: String?
        ) =
            Intent(context, DranoToOrderInfoActivity::class.java).apply {
                putExtra("extra_bundle",
                    DranotoOrderInfoFragment.createFragmentParams(
                        dranotoProduct,
                        orderId
                    )
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen title reuses the terms-and-conditions link string resource, title-cased.
        title = getString(R.string.dranoto_order_read_terms_and_cond_link_title).toTitleCase()

    }

    override fun getFragment(args: Bundle): Fragment {
        return DranotoOrderInfoFragment.newInstance(args)
    }

}
