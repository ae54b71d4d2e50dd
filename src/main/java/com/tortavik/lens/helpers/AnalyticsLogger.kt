/*
 * Sends analytics events as broadcast Intents with a fixed action. `log` hands the event, optional
 * key and value to a new single-thread executor, which builds the Intent and broadcasts it through
 * the given context.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executors

internal object AnalyticsLogger {
	//region Private functions
	private fun sendAnalyticsBroadcast(event: AnalyticsEvent, apiKey: ApiKey?, value: String?, context: Context?) {
		val action = "com.tortavik.lens.TortavikLensAnalyticsEvent"
		val intent = Intent(action)
		intent.putExtra("event", event.value)
		if (apiKey != null)
			intent.putExtra("params", apiKey.value)
		// The value is lowercased before it is sent; a null value puts a null "value" extra.
		val valueString = value?.lowercase()
		intent.putExtra("value", valueString)
		context?.sendBroadcast(intent)
	}
	//endregion

	//region Public functions
	fun log(event: AnalyticsEvent, context: Context?, apiKey: ApiKey? = null, value: String? = null) {
		val executor = Executors.newSingleThreadExecutor()
		executor.execute {
			sendAnalyticsBroadcast(event, apiKey, value, context)
		}
		// `shutdown` accepts no new tasks, but the queued broadcast still runs, and the thread
		// then ends.
		executor.shutdown()
	}
	//endregion
}
