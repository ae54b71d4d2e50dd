package remoteconfig

import io.reactivex.Single

/** Snap settings that Firebase Remote Config can switch: capture modes and the scanning wait. */
interface RemoteConfigRepository {
    fun fetchBoostMode(): Single<Boolean>

    fun fetchDecoupledMode(): Single<Boolean>

    /** Seconds to wait for a receipt's processing before the screen stops waiting. */
    fun fetchScanningWaitPeriod(): Single<Int>
}
