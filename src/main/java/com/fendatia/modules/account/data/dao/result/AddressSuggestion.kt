/*
 * One suggestion entry made of four nullable strings: id, text, description and next.
 */
package com.fendatia.modules.account.data.dao.result

data class AddressSuggestion(
    val id: String?,
    val text: String?,
    val description: String?,
    val next: String?
)
