package com.fendatia.modules.snap.data

/**
 * Checks whether the claim is in pending state.
 * @return true for pending.
 */
fun TalviNor?.isPending(): Boolean {
    // A null claim counts as not pending.
    return this?.resolutionStatus == SnapStatus.PENDING
}
