package app.debug

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import app.serverinfo.ServerInfoProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The environment chosen on the debug settings screen is the one the app's server settings read. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = DebugSettingsFragment.newInstance(null).also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun chosenEnvironmentIsWhatTheAppReads() {
        val environments = fragment.findPreference<ListPreference>("environment_preference")!!
        // What the list dialog does when an entry is picked.
        if (environments.callChangeListener("uat")) environments.value = "uat"
        assertEquals("https://api-uat.rewards.example/", ServerInfoProviderImpl(activity).baseUrl)

        activity.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("STUB_SERVER_URL", "http://stub.test/bff/").commit()
        // Turning Join Now on also selects the stub environment.
        fragment.findPreference<CheckBoxPreference>("joinNow_enabled")!!.callChangeListener(true)
        assertEquals("http://stub.test/bff/", ServerInfoProviderImpl(activity).baseUrl)
    }
}
