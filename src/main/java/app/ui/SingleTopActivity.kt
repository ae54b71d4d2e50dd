package app.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens a screen for a result without stacking a second copy of it when it is already on top.
 */
fun Activity.startSingleTopActivityForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), requestCode)
}

/** The result comes back to this fragment's onActivityResult. */
fun Fragment.startSingleTopActivityForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), requestCode)
}

@JvmName("startSingleTopFromActivity")
fun startSingleTopActivityForResult(activity: Activity, intent: Intent, requestCode: Int) =
    activity.startSingleTopActivityForResult(intent, requestCode)

@JvmName("startSingleTopFromFragment")
fun startSingleTopActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) =
    fragment.startSingleTopActivityForResult(intent, requestCode)
