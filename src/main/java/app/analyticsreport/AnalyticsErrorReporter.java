/*
 * Sends error-message analytics tags. Each call fills the analytics manager's default data with
 * the screen-interaction type, the error-message interaction, the category and the screen, sets an
 * error message, and fires the tag. One path chooses the message string from an ErrorCode. The
 * other takes a string resource id directly and can also set offer fields. The four-argument
 * overload passes null for every offer field to the nine-argument one.
 */
package app.analyticsreport;

import app.resources.AppResources;

import android.text.TextUtils;

import com.fendatia.R;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;

import app.errors.ErrorCode;
import analytics.AnalyticsProvider;
import app.resources.ResourcesProvider;

/**
 * Holds no state; every reporting path starts from a fresh getAnalyticsDefaultData result.
 */
@SuppressWarnings("unused")
public class AnalyticsErrorReporter {

    // region Fire Failed Request Analytics

    public static void fireRequestDataFailed(final ErrorCode errorCode, final String category,
                                             final String offerContext, final String primaryDetail, final String screenName) {

        // Resources are read through the shared provider, so every tag value here is a localized
        // string resource.
        ResourcesProvider resourcesProvider = AppResources.getResourcesProvider();

        AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction);
        analyticsData.category = category;
        analyticsData.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage);
        // Here offerContext is assigned even when null or empty, which the resource-id overload
        // does not do.
        analyticsData.offerContext = offerContext;
        analyticsData.screenName = screenName;

        String formattedParamValue;

        // SERVER_UNREACHABLE and NO_INTERNET_CONNECTION share one network message. Any code not
        // listed, such as GENERIC_ERROR, falls to the default branch.
        switch (errorCode) {
            case INVALID_CREDENTIALS:
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorInvalidCredential);
                break;
            case INACTIVE_MEMBER:
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorInactiveAccount);
                break;
            case LOCKED_MEMBER:
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorLockedAccount);
                break;
            case MERGED_MEMBER:
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorMergedAccount);
                break;
            case INCOMPLETE_ENROLLMENT:
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorIncompleteEnrolment);
                break;
            case SERVER_UNREACHABLE:
            case NO_INTERNET_CONNECTION:
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorNetworkConnection);
                break;
            default:
                // primaryDetail is a format argument of the generic error string and is read only
                // in this branch, so it has no effect for the listed codes.
                formattedParamValue = resourcesProvider.getString(R.string.paramValue_errorGeneric, primaryDetail);
        }

        analyticsData.errorMessage = formattedParamValue;

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData);
    }

    /**
     * All five offer fields are null here. offerID and awardType therefore keep the default data's
     * values, while promotionLabel, massOffer and offerType end up null.
     */
    public static void fireRequestDataFailed(final int errorParamValueResId, final String category, final String offerContext, final String screenName) {
        fireRequestDataFailed(errorParamValueResId, category, offerContext, screenName, null, null, null, null, null);
    }

    public static void fireRequestDataFailed(final int errorParamValueResId, final String category,
                                             final String offerContext, final String screenName, final String offerID, final String promotionLabel,
                                             final String massOffer, final String offerType, final String awardType) {
        ResourcesProvider resourcesProvider = AppResources.getResourcesProvider();

        AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction);
        analyticsData.category = category;
        analyticsData.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage);
        // The resource is read without format arguments, so errorParamValueResId must name a plain
        // string.
        analyticsData.errorMessage = resourcesProvider.getString(errorParamValueResId);
        analyticsData.screenName = screenName;

        // A null offerID leaves the value the default data already carries.
        if (offerID != null) {
            analyticsData.offerID = offerID;
        }
        // A null or empty context keeps the default data's offerContext instead of overwriting it.
        if (!TextUtils.isEmpty(offerContext)) {
            analyticsData.offerContext = offerContext;
        }

        // These three are assigned even when null, which clears any default value, unlike offerID
        // and awardType.
        analyticsData.promotionLabel = promotionLabel;
        analyticsData.massOffer = massOffer;
        analyticsData.offerType = offerType;
        if (awardType != null) {
            analyticsData.awardType = awardType;
        }

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData);
    }
    // endregion
}
