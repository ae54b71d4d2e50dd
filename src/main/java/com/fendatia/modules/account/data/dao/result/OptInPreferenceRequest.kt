/*
 * Wraps a single OptInPreference in the optInDetails property, marked RequiredField.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class OptInPreferenceRequest(
    @RequiredField
    var optInDetails: OptInPreference
)
