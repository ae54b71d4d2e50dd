package com.tortavik.lens.settings.tags.adapter

import com.tortavik.lens.helpers.models.Tag

/**
 * It's a class to sort tags list
 */
internal object TagsSorter {

    /**
     * Sort tags list by name
     */
    val NAME_SORTER: Comparator<Tag> = java.util.Comparator<Tag> { arg1, arg2 ->
        arg1.name!!.compareTo(arg2.name!!)
    }

    /**
     * Sort tags list by count, highest first
     */
    val COUNT_SORTER: Comparator<Tag> = java.util.Comparator<Tag> { arg1, arg2 ->
        if (arg1.receiptsCount!! < arg2.receiptsCount!!) 1 else if (arg1.receiptsCount == arg2.receiptsCount) 0 else -1
    }
}
