/*
 * Holds an icon drawable resource id together with a title and a body text.
 */
package app.region

import androidx.annotation.DrawableRes

internal class IconTitleText(
    @DrawableRes val icon: Int,
    val title: String,
    val text: String)
