// Test host, not part of the app: the Application that Robolectric's device starts (robolectric.properties).
// It is the app's own com.fendatia.Application. A phone binds Firebase Sessions' lifecycle service from the
// manifest; Robolectric would hand Firebase a null binder, and Firebase's background thread would then end
// the test JVM. So the device reports that service as one it can't bind, a case Firebase handles. A crash on
// one of the app's background threads (tests share one JVM) is printed, as the device runner does, instead of
// Crashlytics ending the JVM for want of the platform's handler.
package device

import android.content.ComponentName
import com.fendatia.Application
import org.robolectric.Shadows.shadowOf

class DeviceApplication : Application() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("device: the app crashed on thread ${thread.name}")
                e.printStackTrace()
            }
        }
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        super.onCreate()
    }
}
