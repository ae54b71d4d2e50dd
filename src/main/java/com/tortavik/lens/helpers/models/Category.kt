package com.tortavik.lens.helpers.models

import com.google.gson.annotations.SerializedName

/**
 * Category
 */

class Category {

    /**
     * Category id
     */
    @SerializedName("id")
    var id: Int? = null

    /**
     * Category name
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * Category type. Possible values are:
     * + [INCOME]
     * + [EXPENSE]
     * + [REFUND]
     * + [COST_OF_GOODS]
     *
     */
    @SerializedName("type")
    var type: String? = null

    /**
     * Category spend
     */
    @SerializedName("spent")
    var spent: Float? = null

    /**
     * Receipts count
     */
    @SerializedName("receipts_count")
    var receiptsCount: Int? = null

    /**
     * These are the expected strings for `type`. Gson fills `type` with whatever arrives, so other
     * values can appear.
     */
    companion object {

        /**
         * Income category type
         */
        const val INCOME = "mi_income"

        /**
         * Expense category type
         */
        const val EXPENSE = "mo_expense"

        /**
         * Refund category type
         */
        const val REFUND = "mi_refund"

        /**
         * Cost of goods category type
         */
        const val COST_OF_GOODS = "mo_cogs"
    }
}
