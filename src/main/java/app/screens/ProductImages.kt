/*
 * Picks image URLs of one configured alternative size from a product's image list, either by list
 * position or from the image named "primary".
 */
package app.screens

import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsProductImage
import app.resources.AppResources

class ProductImages(images: List<RewardsProductImage>?) {

    private val images: List<RewardsProductImage>?
    val imagesCount: Int

    init {
        this.images = images
        // A null list counts as zero images.
        imagesCount = images?.size ?: 0
    }

    /**
     * The index must be below imagesCount. The first alternative size whose name matches
     * alternateSizeName wins, and null means there was no list or no match.
     */
    fun getImageUrl(index: Int): String? {
        images?.get(index)?.alternativeSizes?.let {
            for (image in it) {
                if (image.name == alternateSizeName) {
                    return image.url
                }
            }
        }
        return null
    }

    fun getPrimaryImageUrl(): String? {
        images?.forEach { image ->
            if (image.name == "primary") {
                image.alternativeSizes?.let {
                    for (size in it) {
                        if (size.name == alternateSizeName) {
                            return size.url
                        }
                    }
                }
            }
        }

        return null
    }

    companion object {
        /**
         * The size name is read from resources when the companion is first set up, and it stays
         * fixed after that.
         */
        private val alternateSizeName = AppResources.getResourcesProvider().getString(R.string.key_order_alternative_sizes_name)
    }
}
