/*
 * Holds the applied filter selections as two maps, each from a string key to a list of strings.
 */
package com.fendatia.modules.partners.data.dao.result

data class RewardsFilterApplyClickData(
    val selectedFiltersWithCategory: HashMap<String, List<String>>,
    val selectedFiltersWithName: HashMap<String, List<String>>
)
