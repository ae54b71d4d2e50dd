package com.fendatia.modules.partners.data.dao.result

/**
 * Object that holds information about the current paginated response of a endpoint request
 */
data class ProductPagination(
    var nextPage: Int? = 0,
    var currentPage: Int = 0,
    var limit: Int = 0,
    var total: Int = 0,
    var totalPages: Int = 0
)
