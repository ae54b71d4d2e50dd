/*
 * Names the two product stock statuses as string constants, with a source-only annotation limiting
 * an annotated String to them.
 */
package com.fendatia.modules.partners.data.dao.result

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention.SOURCE

class RewardsProductStatus {
    companion object {
        const val AVAILABLE = "available"
        const val OUT_OF_STOCK = "outOfStock"

        @Retention(SOURCE)
        @StringDef(AVAILABLE, OUT_OF_STOCK)
        annotation class Status
    }
}
