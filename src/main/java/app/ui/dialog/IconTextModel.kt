/*
 * Holds a primary label, an optional secondary label and an optional drawable, built from strings
 * or from string resource ids. Labels are stored as SpannableString, and data-binding values are
 * derived from them.
 */
package app.ui.dialog

import android.text.SpannableString
import android.view.View
import androidx.annotation.DrawableRes
import app.resources.AppResources

open class IconTextModel(
        text: String,
        @DrawableRes val iconResId: Int? = null,
        val isIconAnimated: Boolean = false,
        textSecondary: String? = null
) {


    /**
     * Resolves the resource ids before delegating; a null secondary id leaves the secondary text
     * null.
     */
    constructor(
            textResId: Int,
            @DrawableRes iconResId: Int? = null,
            isIconAnimated: Boolean = false,
            textSecondaryResId: Int? = null
    ) : this(
            AppResources.getResourcesProvider().getString(textResId),
            iconResId,
            isIconAnimated,
            if (textSecondaryResId != null) AppResources.getResourcesProvider().getString(textSecondaryResId) else null
    )

    var text: SpannableString = SpannableString(text)

    val textSecondary: SpannableString? = if (textSecondary != null) SpannableString(textSecondary) else null

    val bindingIconResId: Int
        get() = iconResId ?: 0

    val iconVisibility: Int
        get() = if ((iconResId ?: 0) > 0) View.VISIBLE else View.GONE

    val textSecondaryVisibility: Int
        get() = if (textSecondary != null) View.VISIBLE else View.GONE
}
