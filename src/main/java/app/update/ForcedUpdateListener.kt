/*
 * Callback contract: implementers receive a ForcedUpdateEvent through onForcedUpdate.
 */
package app.update

import app.forcedupdate.ForcedUpdateEvent

interface ForcedUpdateListener {
    fun onForcedUpdate(event: ForcedUpdateEvent)
}
