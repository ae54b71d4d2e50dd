/*
 * Receipt states that Gson reads from JSON; mapReceiptStateToError picks a SnapErrorType for each.
 */
package com.fendatia.modules.snap.data

enum class ReceiptState {
    NEW,
    ISSUED,
    MATCHING_SUCCESSFUL,
    RECEIPT_INVALID,
    RECEIPT_TOO_OLD,
    DUPLICATE_RECEIPT,
    RECEIPT_LOW_QUALITY,
    CORRECTION_REQUIRED,
    RECEIPT_EMPTY,
    RETAILER_NOT_ELIGIBLE,
    NO_MATCHED_OFFERS
}
