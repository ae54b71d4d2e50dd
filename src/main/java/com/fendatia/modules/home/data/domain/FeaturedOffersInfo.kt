/*
 * Groups partner card presenters, offer education, a category title and a mutable flag marking
 * more offers loading.
 */
package com.fendatia.modules.home.data.domain

import app.region.CategoryTitleViewModel
import app.account.card.OfferEducationViewModel
import app.screens.PartnerCardPresenter

data class FeaturedOffersInfo(
    val partners: List<PartnerCardPresenter>,
    val offerEducation: OfferEducationViewModel,
    val categoryTitleName: CategoryTitleViewModel,
    var isLoadingMore: Boolean
)
