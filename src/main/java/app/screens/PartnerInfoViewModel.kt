package app.screens

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * One info card of a partner (base earn rate, max cash): its icon and text. showReadMore is set by
 * the card once its text needs more lines than the card shows; only then does a tap open the
 * full card.
 */
class PartnerInfoViewModel(val iconResId: Int, val text: String?) : BaseObservable() {
    @get:Bindable
    var showReadMore: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }
}
