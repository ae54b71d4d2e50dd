package app.forcedupdate

import com.fendatia.core.forcedupdate.exception.ForcedUpdateException

/**
 * Handed to app.update.ForcedUpdateListener when an update is required.
 */
class ForcedUpdateEvent(val exception: ForcedUpdateException)
