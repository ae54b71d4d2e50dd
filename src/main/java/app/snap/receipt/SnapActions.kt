package app.snap.receipt

import com.fendatia.modules.snap.data.SnapErrorType

/**
 * True for error types that always show the primary action.
 */
fun SnapErrorType.forceShowPrimaryAction(): Boolean =
    this in listOf(SnapErrorType.MISSING_DATA, SnapErrorType.RECEIPT_LOW_QUALITY)
