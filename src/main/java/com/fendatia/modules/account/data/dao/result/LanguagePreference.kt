/*
 * Holds one non-nullable language preference string, marked with RequiredField.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class LanguagePreference(
    @field:RequiredField
    var languagePreference: String
)
