/*
 * Stock state of a product, parcelled by constant name in DranotoProduct.
 */
package com.fendatia.modules.partners.data.dao.result

enum class DranotoStatus {
    AVAILABLE, OUT_OF_STOCK
}
