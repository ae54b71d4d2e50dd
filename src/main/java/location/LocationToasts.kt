package location

import analytics.AnalyticsProvider
import androidx.annotation.StringRes
import app.resources.AppResources
import com.fendatia.R

/**
 * Analytics of the location error toasts (location not found, outside Canada), fired when a screen
 * shows one. The interaction is the string id of the screen the toast appeared on, or 0.
 */
object LocationToasts {

    @JvmStatic
    fun fireLocationUnavailableToast(@StringRes interaction: Int) {
        fireErrorToast(interaction, R.string.paramValue_errorLocationUnavailable)
    }

    @JvmStatic
    fun fireLocationOutsideCanadaToast(@StringRes interaction: Int) {
        fireErrorToast(interaction, R.string.paramValue_errorLocationOutsideCanada)
    }

    private fun fireErrorToast(@StringRes interaction: Int, @StringRes errorResId: Int) {
        val resources = AppResources.getResourcesProvider()
        val data = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData()
        data.type = resources.getString(R.string.paramValue_type_screenInteraction)
        data.category = resources.getString(R.string.paramValue_category_global)
        data.interaction = resources.getString(R.string.paramValue_interaction_errorMessage)
        if (interaction != 0) {
            data.screenName = resources.getString(interaction)
        }
        data.errorMessage = resources.getString(errorResId)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }
}
