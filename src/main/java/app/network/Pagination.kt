/*
 * Holds mutable paging counters for limit, offset and total, each defaulting to zero.
 */
package app.network

data class Pagination(
    var limit: Int = 0,
    var offset: Int = 0,
    var total: Int = 0
)
