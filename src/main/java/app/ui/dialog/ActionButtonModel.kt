package app.ui.dialog

import android.view.View
import androidx.annotation.StringRes
import resources.AppResources
import strings.toTitleCase
import td.c_2

open class ActionButtonModel(
        @StringRes textResId: Int,
        iconResId: Int?,
        isIconAnimated: Boolean,
        @StringRes interactionLabelId: Int) : IconTextModel(textResId, iconResId, isIconAnimated) {
    val onClick: c_2<Unit> = c_2.create()
    /**
     * Resolved and title-cased once, at construction.
     */
    val interactionLabel: String = AppResources.getResourcesProvider().getString(interactionLabelId).toTitleCase()

    /**
     * The view is ignored. Every click calls onClick.onNext(Unit).
     */
    fun onButtonClick(view: View) {
        onClick.onNext(Unit)
    }
}
