/*
 * Holds a list of Partner entries plus limit, offset and total, each nullable.
 */
package com.fendatia.modules.offers.data.dao.result

import com.fendatia.modules.partners.data.dao.result.Partner

data class PartnerOffersList(
        var partnerOffers: List<Partner>? = null,
        var limit: Int? = null,
        var offset: Int? = null,
        var total: Int? = null
)
