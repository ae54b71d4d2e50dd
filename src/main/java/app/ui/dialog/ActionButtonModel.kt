/*
 * Button model that reuses the icon-and-text parent for its label and icon, adds a title-cased
 * interaction label, and publishes each click on onClick.
 */
package app.ui.dialog

import android.view.View
import androidx.annotation.StringRes
import app.resources.AppResources
import app.ui2.toTitleCase
import io.reactivex.subjects.PublishSubject

open class ActionButtonModel(
        @StringRes textResId: Int,
        iconResId: Int?,
        isIconAnimated: Boolean,
        @StringRes interactionLabelId: Int) : IconTextModel(textResId, iconResId, isIconAnimated) {
    val onClick: PublishSubject<Unit> = PublishSubject.create()
    val interactionLabel: String = AppResources.getResourcesProvider().getString(interactionLabelId).toTitleCase()

    /**
     * Ignores the view; subscribers receive only Unit.
     */
    fun onButtonClick(view: View) {
        onClick.onNext(Unit)
    }
}
