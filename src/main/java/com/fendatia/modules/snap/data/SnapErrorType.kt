/*
 * Each entry holds the resources and flags that an error screen for a receipt renders, plus what
 * its single button does. buttonAction takes the hosting Activity and an id. It starts either
 * BelriLiaDetailsActivity for that id or a fresh SnapReceiptActivity. It then finishes the host,
 * so Back does not return to the error screen. mapReceiptStateToError chooses the entry from a
 * ReceiptState, and several states can share one entry.
 */
package com.fendatia.modules.snap.data

import android.app.Activity
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fendatia.R
import com.fendatia.modules.snap.historyDetails.BelriLiaDetailsActivity
import com.fendatia.modules.snap.receipt.SnapReceiptActivity

/**
 * historySubtitleRes defaults to null, and only NO_MATCHING_OFFERS and RETAILER_NOT_ELIGIBLE set
 * it. bodyGravity defaults to CENTER_HORIZONTAL; those two entries and MISSING_DATA set START
 * instead. withChecklist is false on every entry.
 */
enum class SnapErrorType(
    @DrawableRes val drawableRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val historySubtitleRes: Int? = null,
    val withFaq: Boolean,
    val withChecklist: Boolean,
    @StringRes val buttonTextRes: Int,
    val buttonAction: (activity: Activity, id: Int) -> Unit,
    val bodyGravity: Int = Gravity.CENTER_HORIZONTAL
) {

    /**
     * This entry, RECEIPT_TOO_OLD, DUPLICATE_RECEIPT and RETAILER_NOT_ELIGIBLE pass id to the
     * details screen; every other entry ignores id.
     */
    NO_MATCHING_OFFERS(
        drawableRes = R.drawable.ic_snap_no_matching,
        titleRes = R.string.snap_error_no_matches,
        subtitleRes = R.string.snap_error_description_no_matches,
        historySubtitleRes = R.string.snap_history_error_description_no_matches,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_view_activity,
        buttonAction = { activity, id ->
            activity.startActivity(BelriLiaDetailsActivity.getStartIntent(activity, id))
            activity.finish()
        },
        bodyGravity = Gravity.START
    ),
    RECEIPT_TOO_OLD(
        drawableRes = R.drawable.ic_snap_expired,
        titleRes = R.string.snap_error_expired,
        subtitleRes = R.string.snap_error_description_expired,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_view_activity,
        buttonAction = { activity, id ->
            activity.startActivity(BelriLiaDetailsActivity.getStartIntent(activity, id))
            activity.finish()
        }
    ),
    /**
     * Retake entries ignore id and open SnapReceiptActivity afresh, finishing the current screen.
     */
    RECEIPT_LOW_QUALITY(
        drawableRes = R.drawable.ic_snap_not_readable,
        titleRes = R.string.snap_error_low_quality,
        subtitleRes = R.string.snap_error_description_low_quality,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_retake,
        buttonAction = { activity, _ ->
            activity.startActivity(SnapReceiptActivity.getStartIntent(activity))
            activity.finish()
        }
    ),
    DUPLICATE_RECEIPT(
        drawableRes = R.drawable.ic_snap_double,
        titleRes = R.string.snap_error_duplicate,
        subtitleRes = R.string.snap_error_description_duplicate,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_view_activity,
        buttonAction = { activity, id ->
            activity.startActivity(BelriLiaDetailsActivity.getStartIntent(activity, id))
            activity.finish()
        }
    ),

    RETAILER_NOT_ELIGIBLE(
        drawableRes = R.drawable.ic_snap_not_eligible,
        titleRes = R.string.snap_error_retailer,
        subtitleRes = R.string.snap_error_description_retailer,
        historySubtitleRes = R.string.snap_history_error_description_retailer,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_view_activity,
        buttonAction = { activity, id ->
            activity.startActivity(BelriLiaDetailsActivity.getStartIntent(activity, id))
            activity.finish()
        },
        bodyGravity = Gravity.START
    ),

    /**
     * Both RECEIPT_INVALID and RECEIPT_EMPTY map here, and it is the only entry with withFaq
     * false.
     */
    MISSING_DATA(
        drawableRes = R.drawable.ic_snap_missing_data,
        titleRes = R.string.snap_error_invalid,
        subtitleRes = R.string.snap_error_description_invalid,
        withFaq = false,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_retake,
        buttonAction = { activity, _ ->
            activity.startActivity(SnapReceiptActivity.getStartIntent(activity))
            activity.finish()
        },
        bodyGravity = Gravity.START
    ),

    /**
     * Fallback for ISSUED, for a null state and for any state that mapReceiptStateToError does not
     * list.
     */
    GENERAL_ERROR(
        drawableRes = R.drawable.ic_snap_something_went_wrong,
        titleRes = R.string.snap_error_general,
        subtitleRes = R.string.snap_error_description_general,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_scanning_button_retake,
        buttonAction = { activity, _ ->
            activity.startActivity(SnapReceiptActivity.getStartIntent(activity))
            activity.finish()
        }
    ),
    /**
     * NEW, CORRECTION_REQUIRED and MATCHING_SUCCESSFUL all map here, so a successful match also
     * lands on this screen. Its button ignores id and reopens SnapReceiptActivity.
     */
    NEEDS_TIME(
        drawableRes = R.drawable.ic_snap_reviewing,
        titleRes = R.string.snap_error_correction_required,
        subtitleRes = R.string.snap_error_description_correction_required,
        withFaq = true,
        withChecklist = false,
        buttonTextRes = R.string.snap_receipt_error_action,
        buttonAction = { activity, _ ->
            activity.startActivity(SnapReceiptActivity.getStartIntent(activity))
            activity.finish()
        }
    )

}
