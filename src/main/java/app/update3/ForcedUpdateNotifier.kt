/*
 * Acts as a VersionUpdater that passes each forced-update event to the ForcedUpdateListeners
 * registered in its inherited observer list, using notifyObservers.
 */
package app.update3

import app.update.ForcedUpdateListener
import app.update2.VersionUpdater
import observer.ObserverList
import app.forcedupdate.ForcedUpdateEvent

class ForcedUpdateNotifier :
    ObserverList<ForcedUpdateListener>(),
    VersionUpdater {

    override fun updateVersion(versionUpdateEvent: ForcedUpdateEvent) {
        notifyObservers {
            it.onForcedUpdate(versionUpdateEvent)
        }
    }
}
