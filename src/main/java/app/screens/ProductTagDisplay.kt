/*
 * Turns a nullable ProductTag into a text color, name, icon and rounded background, falling back
 * to fixed resource colors when a color field is null.
 */
package app.screens

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.ProductTag

/**
 * Display attributes for a product tag
 */
class ProductTagDisplay(productTag: ProductTag?) {
    private val background: GradientDrawable = GradientDrawable()
    private val backgroundColor: String? = productTag?.color
    private val borderColor: String? = productTag?.borderColor

    /**
     * A null color falls back to white; any other value goes to Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse, such as an empty string.
     */
    val textColor: Int = when (productTag?.textColor) {
        null ->
            AppResources.getResourcesProvider().getColor(R.color.core_white)
        else ->
            Color.parseColor(productTag.textColor)
    }

    val name: String? = productTag?.name

    val icon = productTag?.icon

    private val iconVisibility = when (icon) {
        // Both a missing icon and an empty icon hide it.
        null, "" -> View.GONE
        else -> View.VISIBLE
    }

    fun getTagBackgroundWithStroke(): Drawable {
        val dimenProvider = AppResources.getResourcesProvider()
        val cornerRadius = dimenProvider.getDimensionPixelSize(R.dimen.rewards_tag_border_radius).toFloat()
        // The same GradientDrawable is changed and returned on every call, so all callers share
        // one instance and later calls reapply the same values.
        background.setStroke(
            dimenProvider.getDimensionPixelSize(R.dimen.rewards_tag_stroke_size),
            when (borderColor) {
                null ->
                    AppResources.getResourcesProvider().getColor(R.color.core_white)
                else ->
                    Color.parseColor(borderColor)
            }
        )
        background.cornerRadius = cornerRadius
        background.setColor(
            when (backgroundColor) {
                // A missing background color falls back to dark blue.
                null ->
                    AppResources.getResourcesProvider().getColor(R.color.core_blue_dark)
                else ->
                    Color.parseColor(backgroundColor)
            }
        )
        return background
    }

    /**
     * Get the tag's background drawable with its border
     */
    fun getTagBackground(): Drawable {
        // Returns the same shared drawable, stroke included.
        return getTagBackgroundWithStroke()
    }
}
