/*
 * One typed component. Its type is @RequiredField, and its data may be null.
 */
package com.fendatia.modules.partners.data.dao.result

import annotations.RequiredField

data class RewardsComponent(
        @field:RequiredField val type: String,
        val data: RewardsComponentData?)
