/*
 * Defines the string keys for each kind of rewards component. It also defines a source-only
 * annotation that lets lint check that an annotated String holds one of these six values.
 */
package com.fendatia.modules.partners.data.dao.result

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention.SOURCE

class RewardsComponentType {
    companion object {
        const val HEADER_TYPE = "header"
        const val EVENT_TYPE = "event"
        const val TRAVEL_TYPE = "travel"
        const val REWARD_CATEGORY_TYPE = "rewardCategory"
        const val NO_REWARD_CATEGORIES_TYPE = "noRewardCategories"
        const val MY_ORDERS_TYPE = "myOrders"

        /**
         * SOURCE retention keeps the annotation out of compiled classes, so it serves only static
         * checks.
         */
        @Retention(SOURCE)
        @StringDef(
            HEADER_TYPE,
            EVENT_TYPE,
            TRAVEL_TYPE,
            REWARD_CATEGORY_TYPE,
            NO_REWARD_CATEGORIES_TYPE,
            MY_ORDERS_TYPE
        )
        annotation class ComponentType
    }
}
