/*
 * Pairs each web route string with the string resource for its title. SerializedName repeats each
 * value, so Gson reads the same strings that findRoute compares.
 */
package app.webbridge

import androidx.annotation.StringRes
import com.fendatia.R
import com.google.gson.annotations.SerializedName

internal enum class RoutePage(
    val value: String,
    @StringRes val titleId: Int
) {

    @SerializedName("about")
    ABOUT("about", R.string.promotions_gaming_label_howItWorks),

    @SerializedName("prizes")
    PRIZES("prizes", R.string.promotions_gaming_label_prizes),

    @SerializedName("lottery")
    LOTTERY("lottery", R.string.promotions_gaming_label_grandPrize),

    /**
     * Also the fallback for unknown or missing routes.
     */
    @SerializedName("game")
    GAME("game", R.string.promotions_gaming_label_carouselOfDreams),

    @SerializedName("faq")
    FAQ("faq", R.string.promotions_gaming_label_faq)

}
