/*
 * Supplies the two comparators that the adapter chooses between by sort mode.
 */
package com.tortavik.lens.settings.costcode.adapter

import com.tortavik.lens.helpers.models.Job
import java.util.Comparator

object CostCodeSorter {
    /**
     * Reversed result puts higher counts first: counts 2 and 5 return 1, so 5 sorts ahead.
     */
    private fun compareByCount(s1: Job, s2: Job): Int { //descending (busy first)
        return if (s1.count!! < s2.count!!) {
            1
        } else if (s1.count == s2.count) {
            0
        } else {
            -1
        }
    }

    private fun compareByCode(s1: Job, s2: Job): Int {
        // Orders by code text; both codes must be non-null.
        return s1.code!!.compareTo(s2.code!!)
    }

    val NAME_SORTER = Comparator { s1: Job, s2: Job -> compareByCode(s1,s2) }
    val COUNT_SORTER = Comparator { s1: Job, s2: Job -> compareByCount(s1,s2)  }

    enum class CostCodeSortMode {
        RECEIPTS_COUNT,
        NAME
    }
}
