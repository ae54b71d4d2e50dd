/*
 * Holds two non-null opt-in flags, each marked with RequiredField.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class OptInPreference(
    @RequiredField
    var email: Boolean,
    @RequiredField
    var bmoPreApproval: Boolean
)
