// Test host, not part of the app: the Application that Robolectric's device starts (robolectric.properties).
// It is the app's own com.fendatia.Application. A phone binds Firebase Sessions' lifecycle service from the
// manifest; Robolectric would hand Firebase a null binder, and Firebase's background thread would then end
// the test JVM. So the device reports that service as one it can't bind, a case Firebase handles. A crash on
// one of the app's background threads (tests share one JVM) is printed, as the device runner does, instead of
// Crashlytics ending the JVM for want of the platform's handler. As a phone does before the Application
// starts, it creates the content providers the manifest declares (Facebook's SDK initialises in one), and it
// has an ANDROID_ID, as every phone does (the capture SDK derives its device id from it). A broadcast
// whose intent names a component reaches that receiver alone, as on a phone.
package device

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.provider.Settings
import com.fendatia.Application
import org.robolectric.Robolectric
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
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        if (Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c21d07e4b18")
        }
        super.onCreate()
    }

    /** Robolectric hands an intent with a component to every receiver whose filter matches as well. */
    override fun sendBroadcast(intent: Intent) {
        val component = intent.component ?: return super.sendBroadcast(intent)
        shadowOf(this).registeredReceivers.filter { it.broadcastReceiver.javaClass.name == component.className }
            .forEach { Handler(mainLooper).post { it.broadcastReceiver.onReceive(it.context, Intent(intent)) } }
    }
}
