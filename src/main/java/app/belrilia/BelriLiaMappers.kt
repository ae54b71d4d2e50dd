/*
 * Maps a receipt's state, together with whether its claim is pending, to the colour, background,
 * icon and text resources of a history row's status message. A pending claim short-circuits each
 * mapping to the same pending look whatever the state. Otherwise the text mapping defers to
 * mapToTitleText.
 */
package app.belrilia

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fendatia.R
import com.fendatia.modules.snap.data.ReceiptState

@ColorRes
fun ReceiptState.mapToMessageColor(isClaimPending: Boolean): Int {
    if (isClaimPending) {
        return R.color.base_grey
    }
    // Only ISSUED gets the green text colour; every other state shares grey.
    return when (this) {
        ReceiptState.ISSUED -> R.color.fendatia_cash_green_lightened
        else -> R.color.base_grey
    }
}

@DrawableRes
fun ReceiptState.mapToMessageBackground(isClaimPending: Boolean): Int {
    if (isClaimPending) {
        return R.drawable.history_rounded_rectangle_yellow
    }
    // NEW and MATCHING_SUCCESSFUL share the yellow used for pending claims. States not listed fall
    // to grey.
    return when (this) {
        ReceiptState.ISSUED -> R.drawable.history_rounded_rectangle_green
        ReceiptState.NEW,
        ReceiptState.MATCHING_SUCCESSFUL -> R.drawable.history_rounded_rectangle_yellow

        else -> R.drawable.history_rounded_rectangle_grey
    }
}

@DrawableRes
fun ReceiptState.mapToMessageIcon(isClaimPending: Boolean): Int {
    if (isClaimPending) {
        return R.drawable.ic_history_pending
    }
    // States not listed, such as RECEIPT_TOO_OLD or CORRECTION_REQUIRED, get the error icon.
    return when (this) {
        ReceiptState.ISSUED -> R.drawable.ic_history_awarded
        ReceiptState.NEW,
        ReceiptState.MATCHING_SUCCESSFUL -> R.drawable.ic_history_pending

        else -> R.drawable.ic_history_error
    }
}

@StringRes
fun ReceiptState.mapToMessageText(isClaimPending: Boolean): Int {
    if (isClaimPending) {
        return R.string.snap_claim_state_submitted_short
    }
    return mapToTitleText()
}

@StringRes
fun ReceiptState.mapToTitleText(): Int = when (this) {
    ReceiptState.ISSUED -> R.string.snap_history_state_awarded
    ReceiptState.NEW,
    ReceiptState.MATCHING_SUCCESSFUL,
    ReceiptState.CORRECTION_REQUIRED -> R.string.snap_history_pending_title
    ReceiptState.RETAILER_NOT_ELIGIBLE -> R.string.snap_history_state_retailer
    ReceiptState.NO_MATCHED_OFFERS -> R.string.snap_history_state_no_matches
    ReceiptState.RECEIPT_TOO_OLD -> R.string.snap_history_state_expired
    ReceiptState.RECEIPT_LOW_QUALITY -> R.string.snap_history_state_low_quality
    ReceiptState.DUPLICATE_RECEIPT -> R.string.snap_history_state_duplicate
    ReceiptState.RECEIPT_INVALID,
    ReceiptState.RECEIPT_EMPTY -> R.string.snap_history_state_invalid
}
