/*
 * Pairs a nullable list of filter options with an optional parent item.
 */
package app.filter

import com.fendatia.modules.offers.data.dao.request.FilterOption

class FilterOptionsInfo(
    val options: List<FilterOption>?,
    val parent: FilterItem?)
