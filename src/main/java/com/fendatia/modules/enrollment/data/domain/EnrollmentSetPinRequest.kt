/*
 * Wraps a single EnrollmentSetPin in a field marked as required.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentSetPinRequest(
    @field:RequiredField
    var setPin: EnrollmentSetPin
)
