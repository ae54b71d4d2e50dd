/*
 * Checks whether Google Play Services can be used on the device. Where the problem can be resolved
 * by the user, it offers an update action in a snackbar. The result is a plain availability flag,
 * and the snackbar is shown only as a side effect when a view is provided.
 */
package app.services

import android.app.PendingIntent
import android.content.Context
import android.view.View
import app.ui.UiHelper
import com.fendatia.R
import com.google.android.gms.common.GoogleApiAvailability

object PlayServicesHelper {

    fun checkGoogleApiAvailabilityAndShowMessage(context: Context, snackBarCoordinatorLayout: View?): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val result = getAvailabilityResultCode(context)

        // 0 is ConnectionResult.SUCCESS; any other code counts as unavailable.
        if (result != 0) {
            if (api.isUserResolvableError(result)) {
                if (snackBarCoordinatorLayout != null) {

                    // Request code 0; the intent opens Play's own fix for this error code.
                    val pendingIntentFuncVar = api.getErrorResolutionPendingIntent(context, result, 0)

                    UiHelper.getSnackBar(snackBarCoordinatorLayout, R.string.core_dialog_updateGoogleServices)
                        .setAction(context.getString(R.string.core_button_updateGoogleServices), { view -> sendPendingIntent(pendingIntentFuncVar, view) })
                        .show()
                }
            }
            // False is returned even when no snackbar could be shown, for example when there is no
            // layout or the error cannot be resolved by the user.
            return false
        }

        return true
    }

    fun getAvailabilityResultCode(context: Context): Int {
        val api = GoogleApiAvailability.getInstance()
        return api.isGooglePlayServicesAvailable(context)
    }

    private fun sendPendingIntent(pendingIntent: PendingIntent?, v: View) {
        try {
            // A null intent does nothing, and a cancelled intent is ignored, so tapping the action
            // never throws.
            pendingIntent?.send()
        } catch (ignored: PendingIntent.CanceledException) {
        }
    }
}
