/*
 * Order states; OrderResponseOrder parcels them by constant name.
 */
package com.fendatia.modules.partners.data.dao.result

enum class OrderStatus {
    COMPLETE,
    PENDING
}
