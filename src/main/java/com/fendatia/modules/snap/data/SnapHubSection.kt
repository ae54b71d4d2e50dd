/*
 * Hub sections, each holding the string resource id of its title, which the diff callback
 * compares.
 */
package com.fendatia.modules.snap.data

import com.fendatia.R

enum class SnapHubSection(val titleRes: Int) {
    ACTIVITY(R.string.snap_hub_activity),
    HOW_TO(R.string.snap_hub_how_to),
    FAQ(R.string.snap_hub_faq),
    TERMS(R.string.snap_terms_title),
    HOW_IT_WORKS(R.string.snap_hub_how_it_works),
}
