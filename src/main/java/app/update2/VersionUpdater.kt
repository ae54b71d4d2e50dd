package app.update2

import service.ServiceBase
import app.update.ForcedUpdateListener
import app.forcedupdate.ForcedUpdateEvent

/** Simple interface to call upon [ForcedUpdateListener]s if an app update is needed */
interface VersionUpdater: ServiceBase<ForcedUpdateListener> {
    /**
     * One event per call; the interface itself adds no filtering or ordering.
     */
    fun updateVersion(versionUpdateEvent: ForcedUpdateEvent)
}
