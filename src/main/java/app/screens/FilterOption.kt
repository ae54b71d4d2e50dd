/*
 * Holds a filter option's display name and its selected flag, which the two methods set and clear.
 */
package app.screens

open class FilterOption {
    var name = ""
    var isFilterOptionSelected = false

    fun selectFilterOption() {
        isFilterOptionSelected = true
    }

    fun unSelectFilterOption() {
        isFilterOptionSelected = false
    }
}
