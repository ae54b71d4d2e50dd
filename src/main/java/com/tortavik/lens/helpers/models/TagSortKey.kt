/*
 * Three tag sort keys: spent, receipts count and name.
 */
package com.tortavik.lens.helpers.models

enum class TagSortKey {
    SPENT,
    RECEIPTS_COUNT,
    NAME
}
