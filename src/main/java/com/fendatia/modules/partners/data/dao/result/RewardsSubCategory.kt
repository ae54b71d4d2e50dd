package com.fendatia.modules.partners.data.dao.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sub-category of a rewards category; the first image is its icon.
 */
@Parcelize
data class RewardsSubCategory(
    val id: String?,
    val name: String?,
    val images: List<RewardsProductImage>?
) : Parcelable
