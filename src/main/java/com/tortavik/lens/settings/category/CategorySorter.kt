/*
 * Supplies the comparators the category adapter uses to order categories by amount spent, receipt
 * count or name, as chosen by SortKey.
 */
package com.tortavik.lens.settings.category

import com.tortavik.lens.helpers.models.Category
import java.util.Comparator

object CategorySorter {
    enum class SortKey {
        SPENT, RECEIPTS_COUNT, NAME
    }

    // Highest amount spent first.
    val SPENT_SORTER = Comparator { p1: Category, p2: Category ->
        if (p1.spent!! < p2.spent!!) {
            // A smaller p1 returns 1 and is placed after p2: spent 5 against 9 puts 9 first; a
            // null spent throws.
            return@Comparator 1
        }
        if (p1.spent == p2.spent) {
            0
        } else -1
    }

    // Highest receipt count first.
    val COUNT_SORTER = Comparator { p1: Category, p2: Category ->
        if (p1.receiptsCount!! < p2.receiptsCount!!) {
            return@Comparator 1
        }
        if (p1.receiptsCount == p2.receiptsCount) {
            0
        } else -1
    }

    /**
     * Orders names case-sensitively, so a capitalized name such as "Zoo" comes before "apple".
     */
    val NAME_SORTER = Comparator { p1: Category, p2: Category ->
        p1.name!!.compareTo(p2.name!!)
    }

    const val LITERAL_VALUE = CategorySorterLiterals.defaultValue
}
