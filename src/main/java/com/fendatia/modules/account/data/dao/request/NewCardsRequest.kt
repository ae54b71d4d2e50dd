/*
 * Holds a single numberOfCards count, tagged on its backing field with RequiredField.
 */
package com.fendatia.modules.account.data.dao.request

import annotations.RequiredField

data class NewCardsRequest(
    @field:RequiredField
    var numberOfCards: Int
)
