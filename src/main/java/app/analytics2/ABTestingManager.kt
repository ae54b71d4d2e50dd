package app.analytics2

import android.os.Handler
import android.os.Looper
import app.analytics.VariantProvider
import app.observers.TaskExecutor
import io.reactivex.Single
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.resources.AppResources
import app.logging.Logger

class ABTestingManager : TaskExecutor(), VariantProvider {


    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private var currentVariant: String? = null

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()
        remoteConfig.setConfigSettings(configSettings)

    }

    /**
     * Only one of the fetch listener and the 1,600 ms main-thread timer reports to resultHandler:
     * the timer returns early once the task has completed, and the listener is skipped once the
     * timer has reported.
     */
    private fun fetchVariant(experimentKey: String, resultHandler: TaskCallback<String>) {

        // Bypass the fetch cache when developer mode is enabled
        val fetchTask = if (remoteConfig.info.configSettings.isDeveloperModeEnabled)
            remoteConfig.fetch(0)
        else
            remoteConfig.fetch()

        // Both callbacks run on the main thread
        var timedOut = false
        fetchTask.addOnCompleteListener { task ->
            if (!timedOut)
                onFetchComplete(experimentKey, task, resultHandler)
        }

        // Report a failure if the fetch has not completed in time
        Handler(Looper.getMainLooper()).postDelayed({
            timedOut = !fetchTask.isComplete
            onFetchTimeout(fetchTask, resultHandler)
        }, 1_600)
    }

    private fun onFetchTimeout(
        fetchTask: Task<Void>,
        resultHandler: TaskCallback<String>
    ) {
        // A finished task was already handled by onFetchComplete, so a late timer must not report
        // a second outcome.
        if (fetchTask.isComplete)
            return

        resultHandler.onTaskFailed(FendatiaException())
    }

    private fun onFetchComplete(
        experimentKey: String,
        task: Task<Void>,
        resultHandler: TaskCallback<String>
    ) {
        if (task.isSuccessful) {
            // Activate before reading, or getString returns the previously active values instead
            // of the ones just fetched.
            remoteConfig.activateFetched()

            // Get the variant name based on the experiment key
            val variant = remoteConfig.getString(experimentKey)
            resultHandler.onTaskSuccess(variant)
        } else {
            resultHandler.onTaskFailed(FendatiaException(task.exception))
        }
    }

    override fun getVariantName(
        experimentKey: String,
        abTestingDefaultVariant: String
    ): Single<String> {
        // This Single never emits an error. A failed or timed-out fetch emits
        // abTestingDefaultVariant, and currentVariant always holds the last value emitted.
        return Single.create<String> { emitter ->
            fetchVariant(
                experimentKey = experimentKey,
                resultHandler = object : TaskCallback<String> {
                    override fun onTaskSuccess(variant: String) {
                        Logger.d("ABTestingManager", "onTaskSuccess $experimentKey=$variant")
                        currentVariant = variant
                        emitter.onSuccess(variant)
                    }

                    override fun onTaskFailed(e: FendatiaException) {
                        Logger.d("ABTestingManager", "onTaskFailed $e")
                        // The fetch error is tagged before falling back, so analytics can tell
                        // default-variant users from real assignments.
                        reportFetchError()
                        currentVariant = abTestingDefaultVariant
                        emitter.onSuccess(abTestingDefaultVariant)
                    }
                }
            )
        }
    }


    /**
     * Fires an analytics tag reporting that the A/B testing data could not be fetched.
     */
    private fun reportFetchError() {
        val resources = AppResources.resourcesProvider
        with(AnalyticsProvider.analyticsManager.getAnalyticsDefaultData()) {
            type = resources.getString(R.string.paramValue_type_screenInteraction)
            category = resources.getString(R.string.paramValue_category_global)
            interaction = resources.getString(R.string.paramValue_interaction_errorMessage)
            errorMessage = resources.getString(R.string.paramValue_errorAbTestFetchDataFailed)

            AnalyticsProvider.analyticsManager.fireAnalyticsTag(this)
        }
    }
}
