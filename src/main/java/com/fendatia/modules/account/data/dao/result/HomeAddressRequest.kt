/*
 * Wraps one non-nullable HomeAddress, marked with RequiredField, in its own object.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class HomeAddressRequest(
    @field:RequiredField
    var homeAddress: HomeAddress
)
