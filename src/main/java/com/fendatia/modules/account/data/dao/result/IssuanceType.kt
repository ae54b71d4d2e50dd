/*
 * Two-value enum that MelreVoResult carries as its optional issuanceType.
 */
package com.fendatia.modules.account.data.dao.result

enum class IssuanceType {
  AUTOMATED,
  MANUAL
}
