/*
 * Turns HTML text into a Spanned, picks the SnapErrorType screen for a ReceiptState, and builds an
 * analytics OfferItem for each matched offer. SnapReceiptUtils forwards to these top-level
 * functions.
 */
package com.fendatia.modules.snap.data

import analytics.OfferItem
import android.text.Html
import android.text.Spanned

// Strips inline font styling and collapses doubled line breaks before parsing
@Suppress("DEPRECATION")
fun fromHtmlCompat(text: String): Spanned {
    // The div replacement must run before the general one. With this order, "</div><br><br>x"
    // becomes "</div>x"; the reverse order would leave "</div><br>x".
    return Html.fromHtml(text
            .replace(";font-family:Archivo;color:white", "")
            .replace("</div><br><br>", "</div>")
            .replace("<br><br>", "<br>")
    )
}

/**
 * Null and ISSUED fall through to GENERAL_ERROR, while NEW, CORRECTION_REQUIRED and
 * MATCHING_SUCCESSFUL share NEEDS_TIME.
 */
fun ReceiptState?.mapReceiptStateToError(): SnapErrorType = when (this) {
    ReceiptState.MATCHING_SUCCESSFUL -> SnapErrorType.NEEDS_TIME
    ReceiptState.RETAILER_NOT_ELIGIBLE -> SnapErrorType.RETAILER_NOT_ELIGIBLE
    ReceiptState.RECEIPT_INVALID -> SnapErrorType.MISSING_DATA
    ReceiptState.RECEIPT_EMPTY -> SnapErrorType.MISSING_DATA
    ReceiptState.DUPLICATE_RECEIPT -> SnapErrorType.DUPLICATE_RECEIPT
    ReceiptState.RECEIPT_LOW_QUALITY -> SnapErrorType.RECEIPT_LOW_QUALITY
    ReceiptState.RECEIPT_TOO_OLD -> SnapErrorType.RECEIPT_TOO_OLD
    ReceiptState.NO_MATCHED_OFFERS -> SnapErrorType.NO_MATCHING_OFFERS
    ReceiptState.CORRECTION_REQUIRED -> SnapErrorType.NEEDS_TIME
    ReceiptState.NEW -> SnapErrorType.NEEDS_TIME
    else -> SnapErrorType.GENERAL_ERROR
}

/**
 * index is zero-based but the tag position is one-based, so index 0 yields "1".
 */
fun SnapMatchingOffer.toAnalyticsTag(index: Int): OfferItem =
    OfferItem(
        this.description,
        this.name,
        null,
        null,
        null,
        "snap",
        null,
        null,
        null,
        (index + 1).toString(),
        null,
        null,
        this.rewardMiles.toString(),
        null
    )

/** The helpers above as callers that name their holder reach them. */
object SnapReceiptUtils {
    // The full package path is required here. Unqualified, the call would resolve to this member
    // and recurse forever.
    fun fromHtmlCompat(text: String): Spanned = com.fendatia.modules.snap.data.fromHtmlCompat(text)

    fun mapReceiptStateToError(state: ReceiptState?): SnapErrorType = state.mapReceiptStateToError()

    fun toAnalyticsTag(offer: SnapMatchingOffer, index: Int): OfferItem = offer.toAnalyticsTag(index)
}
