package com.fendatia.modules.enrollment.data.domain

import validation.RequiredField

data class EnrollmentSetPinRequest(
    @field:RequiredField
    var setPin: EnrollmentSetPin
)
