package com.fendatia.modules.partners.data.dao.result

import annotations.RequiredField

/**
 * Data of a "travel" or "event" rewards component: a card linking to the partner's web page.
 */
data class TravelAndEvents(
    val title: String?,
    val description: String?,
    @field:RequiredField val url: String
) : RewardsComponentData()
