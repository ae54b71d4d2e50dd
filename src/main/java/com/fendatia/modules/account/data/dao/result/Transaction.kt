/*
 * Holds one account transaction. Fields marked RequiredField are lateinit, so reading them before
 * they are set throws, and so does calling the mile and value getters. The getters turn the stored
 * Numbers into Int, or into Float for the optional ratios, which fall back to zero when null.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

import com.fendatia.modules.partners.data.dao.result.Partner

import java.util.Date

data class Transaction(
  var description: String? = null,
  var partner: Partner? = null
) {
  var locationDescription: String? = null

  var processDate: Date? = null

  var cashRatio: Number? = null

  var dreamRatio: Number? = null

  @RequiredField
  lateinit var id: String

  @RequiredField
  private lateinit var cashMiles: Number

  @RequiredField
  private lateinit var dreamMiles: Number

  @RequiredField
  private lateinit var transactionValue: Number

  @RequiredField
  lateinit var activityType: String

  @RequiredField
  lateinit var sponsorCode: String

  @RequiredField
  lateinit var transactionDate: Date

  /**
   * toInt drops any fraction, so 12.9 gives 12.
   */
  fun getTransactionValue() = transactionValue.toInt()

  fun setTransactionValue(value: Number) {
    this.transactionValue = value
  }

  fun getCashMilesValue(): Int = cashMiles.toInt()

  fun getCashRatioValue(): Float = cashRatio?.toFloat() ?: 0F

  fun getDreamMilesValue(): Int = dreamMiles.toInt()

  fun getDreamRatioValue(): Float = dreamRatio?.toFloat() ?: 0F
}
