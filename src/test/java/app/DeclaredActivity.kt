package app

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment

/**
 * The screen that a started intent opens, resolved as the device resolves it: through the package
 * manager, so a screen that the manifest doesn't declare fails (Robolectric builds any class).
 */
inline fun <reified T : Activity> declaredActivity(intent: Intent): Class<T> {
    val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
    assertNotNull("nothing on this device handles $intent", info)
    assertEquals(T::class.java.name, info!!.activityInfo.name)
    return T::class.java
}
