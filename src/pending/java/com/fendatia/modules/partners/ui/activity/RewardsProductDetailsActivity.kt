package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.RewardsProduct
import app.client.feature.partners.ui.fragment.RewardsProductDetailsFragment

/**
 * The Rewards Product Details Activity class.
 *
 *
 * This class implements the Rewards Product Details Activity.
 */
class RewardsProductDetailsActivity : SimpleFragmentActivity() {

    /**
     * args is forwarded unchanged to the fragment built from it.
     */
    override fun getFragment(args: Bundle): Fragment {
        return RewardsProductDetailsFragment.newInstance(args)
    }

    companion object {

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context        The Context.
         * @param rewardsProduct The RewardsProduct to show.
         * @return An Intent.
         */
        fun createIntent(context: Context, rewardsProduct: RewardsProduct): Intent {
            val intent = Intent(context, RewardsProductDetailsActivity::class.java)
            // RewardsProductDetailsFragment.newInstance packs the product, which is sent under
            // "extra_bundle", the key every activity in this package uses.
            intent.putExtra("extra_bundle", RewardsProductDetailsFragment.newInstance(rewardsProduct))
            return intent
        }
    }
}
