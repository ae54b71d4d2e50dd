/*
 * Holds one optional issuanceType read by Gson from the JSON key of the same name, left null when
 * absent.
 */
package com.fendatia.modules.account.data.dao.result

import com.google.gson.annotations.SerializedName

data class MelreVoResult(
  @SerializedName("issuanceType")
  val issuanceType: IssuanceType? = null
)
