/*
 * Carries one page of Transaction results; only results has a default, so each nullable paging
 * counter must be passed explicitly.
 */
package com.fendatia.modules.account.data.dao.result

data class TransactionsDaoResult(
    var results: ArrayList<Transaction>? = null,
    var currentPage: Int?,
    var totalPages: Int?,
    var limit: Int?,
    var total: Int?,
    var nextPage: Int?
)
