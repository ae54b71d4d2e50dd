/*
 * Wraps each Remote Config lookup in Single.fromCallable, so the value is read when a subscriber
 * subscribes, not when the method is called.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single

/** Reads the active Remote Config values; a key with no value gives the default. */
class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) : RemoteConfigRepository {

    /**
     * String.toBoolean gives true only for "true" in any letter case; an empty string or any other
     * value gives false.
     */
    override fun fetchBoostMode(): Single<Boolean> = Single.fromCallable { remoteConfig.getString("snap_boost_mode").toBoolean() }

    override fun fetchDecoupledMode(): Single<Boolean> = Single.fromCallable { remoteConfig.getString("snap_decoupled_mode").toBoolean() }

    /**
     * A non-numeric or empty string falls back to 30 seconds; a parsed value such as "0" or "-5"
     * is passed through unchanged.
     */
    override fun fetchScanningWaitPeriod(): Single<Int> =
        Single.fromCallable { remoteConfig.getString("snap_scanning_wait_period").toIntOrNull() ?: DEFAULT_WAIT_SECONDS }

    private companion object {
        const val DEFAULT_WAIT_SECONDS = 30
    }
}
