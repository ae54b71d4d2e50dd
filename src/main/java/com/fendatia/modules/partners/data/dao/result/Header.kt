/*
 * Title and color pair, both marked RequiredField, as a RewardsComponentData subtype.
 */
package com.fendatia.modules.partners.data.dao.result

import annotations.RequiredField

data class Header(
    @field:RequiredField val title: String,
    @field:RequiredField val color: String,
) : RewardsComponentData()
