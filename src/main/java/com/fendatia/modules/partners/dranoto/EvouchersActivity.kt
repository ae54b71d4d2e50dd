/*
 * Hosts the e-voucher partner screens, with a title-cased title set in onCreate. Both intent
 * builders set a shared flag in DranotoFragmentFactory and then pack different fragment params.
 * getSkipToDetailIntent packs one Dranoto's detail params, and getStartIntent packs a list of view
 * models. getFragment then leaves it to that factory to build the fragment from args.
 */
package com.fendatia.modules.partners.dranoto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.Dranoto
import app.dranoto.partner.DranoToPartnerDetailFragment
import renritra.DranotoFragmentFactory
import renritra.DranotoPartnersFragment
import app.ui2.toTitleCase
import app.screens.DranotoViewModel

class EvouchersActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set after super.onCreate, from a string resource converted with
        // toTitleCase.
        title = getString(R.string.dranoto_partners_screen_title).toTitleCase()

    }

    override fun getFragment(args: Bundle): Fragment {
        // The fragment is chosen by DranotoFragmentFactory, not here, so it depends on the flag
        // last set by a builder below.
        return DranotoFragmentFactory.newInstance(args)
    }

    companion object {
        fun getSkipToDetailIntent(context: Context, dranoto: Dranoto): Intent {
            // The shared skipToDranotoDetail flag is set when the intent is built, not when the
            // activity starts. Calling getStartIntent before this launch overwrites it.
            DranotoFragmentFactory.setSkipToDranotoDetail(true)
            val intent = Intent(context, EvouchersActivity::class.java)
            intent.putExtra(
                "extra_bundle", DranoToPartnerDetailFragment.createFragmentParams(
                    dranoto,
                    false
                )
            )
            return intent
        }

        /**
         * Unlike getSkipToDetailIntent, this builder accepts a null context and passes it to the
         * Intent constructor.
         */
        fun getStartIntent(context: Context?, dranoToVMs: ArrayList<DranotoViewModel>): Intent {
            // Resets the flag to false. Because the flag is shared, whichever builder ran last
            // sets its value when the activity starts.
            DranotoFragmentFactory.setSkipToDranotoDetail(false)
            val intent = Intent(context, EvouchersActivity::class.java)
            intent.putExtra(
                "extra_bundle",
                DranotoPartnersFragment.createFragmentParams(dranoToVMs)
            )
            return intent
        }
    }

}
