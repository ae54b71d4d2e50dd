/*
 * Turns on crash, error and ANR instrumentation when the SDK allows it. start gates everything on
 * the auto-log setting, then asks FeatureManager about each report feature and passes the answer
 * to a matching enable method. Crash shielding and thread checks depend on crash reporting, so
 * they are never enabled without it.
 */
package diagnostics

import androidx.annotation.RestrictTo
import anr.AnrHandler
import crash.CrashHandler
import crashshield.CrashCallbacks
import errorreport.ErrorReportHandler
import features.FeatureManager
import sdk.FacebookSdk
import threadcheck.ThreadCheckHandler

/**
 * Bootstrapping instrumentation for crash report, anr detection, etc.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DiagnosticsBootstrap {
    @JvmStatic
    fun start() {
        // If auto-logging is off, the method returns before any feature check, so no handler is
        // enabled.
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
            return
        }
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport) { enableCrashReport(it) }
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { enableErrorReport(it) }
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport) { enableAnrReport(it) }
    }

    private fun enableCrashReport(enabled: Boolean) {
        if (enabled) {
            CrashHandler.enable()
            // This check and the ThreadCheck one below are reached only when crash reporting is
            // enabled.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShield.enable()
                CrashCallbacks.enable()
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable()
            }
        }
    }

    private fun enableErrorReport(enabled: Boolean) {
        if (enabled) {
            ErrorReportHandler.enable()
        }
    }

    private fun enableAnrReport(enabled: Boolean) {
        if (enabled) {
            AnrHandler.enable()
        }
    }
}
