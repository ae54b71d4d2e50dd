/*
 * Holds a filter selection: a count, string-keyed selected values and all items.
 */
package app.filter

data class FilterSelectedResult(
    val selectedFiltersCount: Int,
    val selectedFilters: HashMap<String, ArrayList<String>>?,
    private val allFilterItems: ArrayList<FilterItem>
)
