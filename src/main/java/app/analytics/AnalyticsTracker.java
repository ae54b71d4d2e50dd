/*
 * Declares the analytics calls the app makes. Tags can be fired from numeric or string type,
 * category and interaction values, optionally with a payload, or from a prepared AnalyticsData.
 * Other calls tag list impressions, save offer impressions, send data hub maps, set user
 * properties and report data errors.
 */
package app.analytics;

import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;
import com.fendatia.modules.analytics.data.domain.OfferImpression;

import java.util.Map;

public interface AnalyticsTracker {
    void tagImpressions(String listName);
    void sendDataHubData(Map<String, Object> data);
    void fireAnalyticsTag(int type, int category, int interaction);
    void fireAnalyticsTag(int type, int category, int interaction, String payload);
    void fireAnalyticsTag(String type, String category, String interaction);
    void fireAnalyticsTag(String type, String category, String interaction, String payload);
    void saveOfferImpression(OfferImpression impression);
    void setGTMUserProperty(String name, String value);
    void fireDataErrorAnalytics(String errorMessage, String errorTypeParamValue);
    void fireAnalyticsTag(AnalyticsData data);
    void fireAppOpenAnalytics();
    AnalyticsData getAnalyticsDefaultData();
}
