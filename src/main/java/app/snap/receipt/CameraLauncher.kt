package app.snap.receipt

import android.app.Activity

/**
 * Declared as a fun interface so a lambda can serve as the launcher.
 */
fun interface CameraLauncher {
    /**
     * Opens the camera from the given activity.
     */
    fun openCamera(activity: Activity)
}
