/*
 * Wraps one non-nullable LanguagePreference, marked with RequiredField, in its own object.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class LanguagePreferenceRequest(
    @field:RequiredField
    var preferenceDetails: LanguagePreference
)
