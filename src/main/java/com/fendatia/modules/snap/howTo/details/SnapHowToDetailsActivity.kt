/*
 * Chooses the fragment from args. A how_to_category key, which getStartIntent adds only when a
 * category is passed, selects the per-category fragment. Anything else, null included, gets the
 * general fragment.
 */
package com.fendatia.modules.snap.howTo.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import howto.HowToCategory

/**
 * Hosts the how-to guides: the list of guides, or the pages of one guide when a category is given.
 */
class SnapHowToDetailsActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        // Only the key's presence is checked, not its value, so any bundle carrying this key
        // selects the category view.
        return if (args?.containsKey("how_to_category") == true) {
            app.howto.HowToFragment.newInstance(args)
        } else {
            app.snap.howto.HowToFragment.newInstance(args ?: Bundle())
        }
    }

    companion object {
        fun getStartIntent(context: Context, category: HowToCategory? = null): Intent =
            Intent(context, SnapHowToDetailsActivity::class.java).apply {
                if (category != null) {
                    putExtra("extra_bundle", Bundle().apply { putSerializable("how_to_category", category) })
                }
            }
    }
}
