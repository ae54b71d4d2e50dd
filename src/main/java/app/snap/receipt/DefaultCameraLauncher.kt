/*
 * Opens the camera through TortavikLens; if that throws UninitializedPropertyAccessException, the
 * offers screen is started and this activity is finished instead.
 */
package app.snap.receipt

import android.app.Activity
import com.fendatia.modules.snap.offers.SnapOffersActivity
import com.tortavik.lens.TortavikLens

internal class DefaultCameraLauncher : CameraLauncher {

    override fun openCamera(activity: Activity) {
        try {
            TortavikLens.showCamera()
        } catch (e: UninitializedPropertyAccessException) {
            // TortavikLens is not configured, fall back to the offers screen
            activity.startActivity(SnapOffersActivity.getStartIntent(activity))
            // Finishing keeps this activity from staying beneath the offers screen.
            activity.finish()
        }
    }
}
