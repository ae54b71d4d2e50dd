/*
 * Holds a nullable list of AddressSuggestion entries, so null and an empty list are distinct.
 */
package com.fendatia.modules.account.data.dao.result

data class AddressSuggestionsResult(val results: List<AddressSuggestion>?)
