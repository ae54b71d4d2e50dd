/*
 * Component data holding a title, description, url and action title, each field marked with
 * RequiredField.
 */
package com.fendatia.modules.partners.data.dao.result

import annotations.RequiredField

data class MyOrders (
    @field:RequiredField
    val title: String,
    @field:RequiredField
    val description: String,
    @field:RequiredField
    val url: String,
    @field:RequiredField
    val actionTitle: String
) : RewardsComponentData()
