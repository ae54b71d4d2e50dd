/*
 * Wraps an order with profile info. The RequiredField marker sits on the order's backing field.
 */
package com.fendatia.modules.partners.data.dao.result

import annotations.RequiredField

data class DranotoOrderRequest(
    @field:RequiredField
    var order: Order,
    val profile: ProfileInfo
)
