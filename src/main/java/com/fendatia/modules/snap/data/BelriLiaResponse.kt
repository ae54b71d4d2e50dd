package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills belriLia from the key of the same name, and the var allows reassigning the list
 * later.
 */
data class BelriLiaResponse(

    @SerializedName("belriLia")
    var belriLia: List<BelriLiaItem>
)
