/*
 * Wraps a single non-null Address as the only property of this result.
 */
package com.fendatia.modules.account.data.dao.result

data class AddressResult(val address: Address)
