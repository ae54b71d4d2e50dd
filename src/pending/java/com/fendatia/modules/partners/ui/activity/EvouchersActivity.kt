/*
 * Hosts the e-voucher screen in one of two modes: a list of vouchers or a single voucher. Each
 * factory sets the static EvouchersFragment.showSingle flag and then builds the intent. The list
 * factory uses EvouchersListFragment's argument bundle, and the single-voucher factory uses
 * DranotoFragment's bundle.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.Dranoto
import com.fendatia.modules.partners.ui.fragment.DranotoFragment
import com.fendatia.modules.partners.ui.fragment.EvouchersFragment
import com.fendatia.modules.partners.ui.fragment.EvouchersListFragment
import com.fendatia.modules.partners.viewmodel.DranotoVM

class EvouchersActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return EvouchersFragment.newInstance(args)
    }

    companion object {

        fun createIntent(context: Context?, dranoToVMs: ArrayList<DranotoVM>): Intent {
            // The mode flag lives on the fragment class rather than in the intent. It therefore
            // holds whatever the most recent factory call set, and that call must come before the
            // activity starts.
            EvouchersFragment.showSingle = false
            val intent = Intent(context, EvouchersActivity::class.java)
            // The list mode builds its arguments with EvouchersListFragment, although getFragment
            // always creates EvouchersFragment.
            intent.putExtra("extra_bundle", EvouchersListFragment.createArguments(dranoToVMs))
            return intent
        }

        fun createIntentForDranoto(context: Context, dranoto: Dranoto): Intent {
            // This marks single-voucher mode for the same shared flag that createIntent clears.
            EvouchersFragment.showSingle = true
            val intent = Intent(context, EvouchersActivity::class.java)
            // false is passed as DranotoFragment's second argument when showing a single
            // e-voucher.
            intent.putExtra("extra_bundle", DranotoFragment.createArguments(dranoto, false))
            return intent
        }
    }

}
