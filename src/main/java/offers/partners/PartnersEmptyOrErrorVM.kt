/*
 * Pairs a drawable resource ID with a string resource ID for one empty or error view.
 */
package offers.partners

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PartnersEmptyOrErrorVM(@param:DrawableRes val iconImageResId: Int,
        @param:StringRes val messageResId: Int)
