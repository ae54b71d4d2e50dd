package com.fendatia.modules.snap.data

import analytics.OfferItem

// Arguments by position: name, id, type, position and points; the rest are left empty
fun SnapOfferItem.toAnalyticsTag(index: Int) = OfferItem(
    description,
    id.toString(),
    null,
    null,
    null,
    "snap",
    null,
    null,
    null,
    (index + 1).toString(),
    null,
    null,
    rewardMiles.toString(),
    null
)
