/*
 * Extension functions that turn a TalviNor's resolutionStatus into the icon, subtitle and headline
 * for a claim. They also decide whether the resolution block or the submit-claim button is
 * visible. Each when has no else, so it must cover every SnapStatus value.
 */
package app.snap.receipt2

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.fendatia.R
import com.fendatia.modules.snap.data.TalviNor
import com.fendatia.modules.snap.data.SnapStatus

@DrawableRes
fun TalviNor.mapToResolutionIcon(): Int =
    when (resolutionStatus) {
        SnapStatus.DECLINED -> R.drawable.ic_snap_claim_declined
        SnapStatus.PENDING -> R.drawable.ic_snap_claim_pending
        SnapStatus.CONFIRMED -> R.drawable.ic_snap_claim_success
    }

fun TalviNor.mapToResolutionMessage(context: Context): String =
    when (resolutionStatus) {
        SnapStatus.PENDING -> context.getString(R.string.snap_claim_state_pending_subtitle)
        // Only PENDING produces a subtitle.
        SnapStatus.CONFIRMED -> ""
        SnapStatus.DECLINED -> ""
    }

fun TalviNor.mapToResolutionText(
    context: Context,
    referenceCode: String?
): String = when (resolutionStatus) {
    // The code is prefixed with '#', so "A1" becomes "#A1"; a null code is rendered as "#null" by
    // the string template.
    SnapStatus.PENDING -> context.getString(R.string.snap_claim_state_submitted, "#$referenceCode")
    SnapStatus.CONFIRMED -> context.getString(R.string.snap_claim_state_successful, "#$referenceCode")
    SnapStatus.DECLINED -> context.getString(R.string.snap_claim_state_declined, "#$referenceCode")
}

/**
 * True whenever a TalviNor exists, whatever its status.
 */
fun TalviNor?.mapToShowClaimResolutionStatus() = this != null

fun TalviNor?.mapToSubmitClaimVisibility(): Int =
    if (mapToShowClaimResolutionStatus()) View.GONE else View.VISIBLE
