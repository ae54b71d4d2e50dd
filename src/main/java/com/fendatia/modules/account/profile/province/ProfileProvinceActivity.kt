/*
 * Hosts the province picker inside the shared single-fragment activity base. getIntent packs the
 * current province into the fragment's parameter bundle under "extra_bundle", and getFragment
 * builds ProfileProvinceFragment from whatever args bundle the base class hands it. onCreate only
 * adds a title-cased screen title after the base setup.
 */
package com.fendatia.modules.account.profile.province

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import profile.province.ProfileProvinceFragment

/**
 * Province Selection Screen
 */

class ProfileProvinceActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.address_label_provinceTitle)
        setTitle(title.toTitleCase())
    }

    override fun getFragment(args: Bundle?): androidx.fragment.app.Fragment {
        return ProfileProvinceFragment.newInstance(args)
    }

    companion object {
        fun getIntent(context: Context, selectedProvince: ProvinceCode?): Intent{
            return Intent(context, ProfileProvinceActivity::class.java).apply {
                // A null selectedProvince is still passed to createFragmentParams, so the extra is
                // attached even when no province is selected.
                putExtra("extra_bundle",
                    ProfileProvinceFragment.createFragmentParams(selectedProvince))
            }
        }
    }
}
