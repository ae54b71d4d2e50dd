/*
 * Sends app analytics to Firebase Analytics. Each event starts from a default AnalyticsData record
 * taken from a factory that is fetched lazily. The type, category and interaction are filled in,
 * every field becomes a Bundle string cut to 100 characters, and the event is logged under its
 * type string. Offer impressions are buffered in a set and flushed one screen context at a time as
 * a single VIEW_SEARCH_RESULTS event with an item list and shared params. Data hub maps are turned
 * into JSON by a TaskExecutor task and sent from its success callback, while analyticsFactory is
 * shared by getAnalyticsDefaultData and collectorGuid, whichever reads it first.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.analytics.data.domain.OfferImpression
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonElement
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.resources.AppResources
import analytics.AnalyticsDataFactory
import app.analytics.AnalyticsTracker
import app.network.ApiCallback
import app.observers.TaskExecutor
import app.parsing.MapSerializer
import app.logging.Logger

/**
 * The impression buffer lives in the instance, so impressions saved on one AnalyticsManager are
 * only flushed by tagImpressions on that same instance.
 */
class AnalyticsManager(private val context: Context) : TaskExecutor(), AnalyticsTracker {
    private val firebaseAnalytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
    /**
     * Impressions equal under OfferImpression's equals/hashCode are stored once. Set iteration
     * order is not save order, so the item order in a flushed event can differ; the INDEX param
     * carries the position instead.
     */
    private val offerImpressions = HashSet<OfferImpression>()
    /**
     * Stays null until the first call to getAnalyticsDefaultData or the first read of
     * collectorGuid, then is kept for the life of the instance.
     */
    private var analyticsFactory: AnalyticsDataFactory? = null

    /**
     * Passes a null screen name, so the screenName field keeps whatever the default record holds.
     */
    override fun fireAnalyticsTag(
        type: String,
        category: String, description: String
    ) {
        fireAnalyticsTag(type, category, description, null)
    }

    override fun fireAnalyticsTag(
        type: String,
        category: String, interaction: String, screenName: String?
    ) {
        // Starting from the default record supplies environment, language, collector and timestamp
        // fields that the caller does not pass.
        val analyticsData = getAnalyticsDefaultData()
        analyticsData.type = type
        analyticsData.category = category
        analyticsData.interaction = interaction

        // Only the screen-interaction type carries a screen name; for any other type the
        // screenName argument is dropped.
        if (type == context.getString(R.string.paramValue_type_screenInteraction)) {
            analyticsData.screenName = screenName
        }

        val eventBundle = buildBundle(analyticsData)
        // The type string doubles as the Firebase event name.
        firebaseAnalytics.logEvent(type, eventBundle)
    }

    override fun fireAnalyticsTag(
        typeResId: Int,
        categoryResId: Int,
        descriptionResId: Int
    ) {
        fireAnalyticsTag(typeResId, categoryResId, descriptionResId, null)
    }

    /**
     * Resource ids are resolved through context.getString on every call, so the strings follow the
     * current configuration.
     */
    override fun fireAnalyticsTag(
        typeResId: Int,
        categoryResId: Int,
        descriptionResId: Int, screenName: String?
    ) {
        fireAnalyticsTag(
            context.getString(typeResId),
            context.getString(categoryResId),
            context.getString(descriptionResId),
            screenName
        )
    }

    /**
     * A null or empty name or value becomes "na", so the invalid-data message always gets two
     * non-empty arguments; for example, dataName=null and dataValue="" give both as "na".
     */
    override fun fireDataErrorAnalytics(dataName: String?, dataValue: String?) {
        val name =
            if (dataName == null || dataName.length == 0) "na" else dataName
        val value =
            if (dataValue == null || dataValue.length == 0) "na" else dataValue

        val analyticsData = getAnalyticsDefaultData()
        analyticsData.type = context.getString(R.string.paramValue_type_screenInteraction)
        analyticsData.category = context.getString(R.string.paramValue_category_global)
        analyticsData.interaction = context.getString(R.string.paramValue_interaction_errorMessage)
        // Formats the invalid-data resource string with name and value as its two arguments.
        analyticsData.errorMessage = context.getString(
            R.string.paramValue_invalidData,
            name, value
        )
        // Goes through the AnalyticsData overload, so the event name is the screen-interaction
        // type string.
        fireAnalyticsTag(analyticsData)
    }

    /**
     * Fields that are null or empty are left out of the bundle by putTruncatedString rather than
     * sent as blanks.
     */
    override fun fireAnalyticsTag(analyticsData: AnalyticsData) {
        val eventBundle = buildBundle(analyticsData)
        firebaseAnalytics.logEvent(analyticsData.type, eventBundle)
    }

    override fun fireAppOpenAnalytics() {
        val analyticsData = getAnalyticsDefaultData()
        analyticsData.type = context.getString(R.string.paramValue_type_appOpen)
        analyticsData.category = context.getString(R.string.paramValue_category_global)
        analyticsData.interaction = context.getString(R.string.paramValue_interaction_appOpen)
        fireAnalyticsTag(analyticsData)
    }

    /**
     * The value is passed to Firebase as given, without the 100-character truncation used for
     * event params.
     */
    override fun setGTMUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
        Logger.d(TAG, "Set FirebaseAnalytics user property: $key=$value")
    }

    /**
     * Lazy init shared with collectorGuid. The provider must return a non-null factory, or the !!
     * throws NullPointerException.
     */
    override fun getAnalyticsDefaultData(): AnalyticsData {
        if (analyticsFactory == null) {
            analyticsFactory = AnalyticsProvider.getAnalyticsFactory()
        }
        return analyticsFactory!!.getAnalyticsDefaultData()
    }

    /**
     * The impression stays buffered until tagImpressions is called with a matching screenContext.
     */
    override fun saveOfferImpression(offerImpression: OfferImpression) {
        offerImpressions.add(offerImpression)
    }

    /**
     * Builds one item Bundle per buffered impression whose screenContext equals the argument.
     * Impressions that do not match stay in the set for a later call.
     */
    override fun tagImpressions(screenContext: String) {
        val analyticsData = getAnalyticsDefaultData()
        val itemList = ArrayList<Bundle>()
        val iterator: MutableIterator<OfferImpression> = offerImpressions.iterator()
        while (iterator.hasNext()) {
            val offerImpression = iterator.next()
            if (screenContext.contentEquals(offerImpression.screenContext)) {
                // Joins award and qualifier with a space, e.g. "500 pts" and "bonus" give "500 pts
                // bonus".
                val itemName: String =
                    offerImpression.offer.awardShort + " " + offerImpression.offer.qualifierShort
                // Joins four parts with "-_-": the offer product-type string, a literal "na", the
                // offer id and the description. For example, id "123" and description "Gas" give
                // "<type>-_-na-_-123-_-Gas", which is then cut to 100 characters.
                val itemCategory = (context.getString(R.string.ecomm_productTypeOffer) + "-_-" +
                        "na") + "-_-" + offerImpression.offer.id +
                        "-_-" + offerImpression.offer.description
                // Kotlin string concatenation turns a null collector number or GUID into the text
                // "null". The GUID is read through collectorGuid for each matched impression.
                val itemVariant: String = analyticsData.collectorNumber + "-_-" + collectorGuid
                val itemBrand = (offerImpression.partnerName + "-_-" +
                        offerImpression.partnerId) + "-_-" + offerImpression.partnerCode

                val itemBundle = Bundle()
                putTruncatedString(itemBundle, FirebaseAnalytics.Param.ITEM_ID, offerImpression.offer.id)
                putTruncatedString(itemBundle, FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putTruncatedString(itemBundle, FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
                putTruncatedString(itemBundle, FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant)
                putTruncatedString(itemBundle, FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
                // Converts the zero-based position to one-based: position 0 is sent as INDEX 1.
                itemBundle.putLong(
                    FirebaseAnalytics.Param.INDEX,
                    offerImpression.position.toLong() + 1
                )
                itemList.add(itemBundle)
                // Removing through the iterator avoids the ConcurrentModificationException a
                // direct set removal would raise mid-loop, and it ensures each impression is
                // tagged once.
                iterator.remove()
            }
        }
        // When no impression matched, no event is logged at all.
        if (itemList.size > 0) {
            val eventBundle = Bundle()
            // The item list key comes from a string resource rather than a FirebaseAnalytics.Param
            // constant.
            eventBundle.putParcelableArrayList(
                context.getString(R.string.ecomm_listItems),
                itemList
            )
            eventBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, screenContext)
            // The shared params use a fixed ecommerce category instead of analyticsData.category,
            // and they include no type field because the event name is the fixed constant.
            addCommonParams(eventBundle, analyticsData)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, eventBundle)
        }
    }

    /**
     * The lambda converts the map to JSON inside the task that executeTask runs. The network send
     * happens only from DataHubSendCallback.onTaskSuccess.
     */
    override fun sendDataHubData(dataMap: Map<String, Any>) {
        val callback =
            DataHubSendCallback()
        executeTask(
            {
                toJsonElement(dataMap)
            }, callback
        )
    }

    /**
     * Same lazy factory init as getAnalyticsDefaultData. It returns the factory's current
     * collector GUID, which may be null.
     */
    private val collectorGuid: String?
        private get() {
            if (analyticsFactory == null) {
                analyticsFactory = AnalyticsProvider.getAnalyticsFactory()
            }
            return analyticsFactory!!.getCurrentCollectorGUID()
        }

    /**
     * Copies each AnalyticsData field under a key read from a string resource. Null or empty
     * fields are skipped, so the key is absent, and longer values are cut to 100 characters.
     */
    private fun buildBundle(analyticsData: AnalyticsData): Bundle {
        val eventBundle = Bundle()

        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_type),
            analyticsData.type
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_environment),
            analyticsData.environment
        )
        // The event category goes under the itemCategory key and, below, the interaction goes
        // under the itemName key. These keys are not named after the fields they carry.
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_itemCategory),
            analyticsData.category
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_itemName),
            analyticsData.interaction
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_screenName),
            analyticsData.screenName
        )
        putTruncatedString(
            eventBundle,
            context.getString(R.string.paramName_itemLanguage), analyticsData.language
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_collectorId),
            analyticsData.collectorNumber
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_collector_guid),
            analyticsData.collectorGUID
        )
        putTruncatedString(
            eventBundle,
            context.getString(R.string.paramName_collectorTier), analyticsData.collectorTier
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_loginLevel),
            analyticsData.collectorLogin
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_errorMessage),
            analyticsData.errorMessage
        )
        putTruncatedString(
            eventBundle,
            context.getString(R.string.paramName_errorMessageType), analyticsData.errorMessageType
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_dranotoId),
            analyticsData.dranotoID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_dranotoType),
            analyticsData.dranotoType
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerDescription),
            analyticsData.offerDescription
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerId),
            analyticsData.offerID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_targetId),
            analyticsData.offerTargetID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerDsi),
            analyticsData.offerDSI
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerPosition),
            analyticsData.offerPosition
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerContext),
            analyticsData.offerContext
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerSkootId),
            analyticsData.offerSkootID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_partnerId),
            analyticsData.partnerID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_partnerName),
            analyticsData.partnerName
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_partnerCode),
            analyticsData.partnerCode
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_productId),
            analyticsData.productID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_timestamp),
            analyticsData.timestamp
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_pushOptin),
            analyticsData.pushOptin
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_notificationMessage),
            analyticsData.notificationMessage
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_notificationId),
            analyticsData.notificationID
        )
        putTruncatedString(
            eventBundle,
            context.getString(R.string.paramName_contentContainerId), analyticsData.contentContainerId
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_contentContainerMessage),
            analyticsData.contentContainerMessage
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_location),
            analyticsData.location
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_locationMethod),
            analyticsData.locationMethod
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_latitude),
            analyticsData.latitude
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_longitude),
            analyticsData.longitude
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_abVariant),
            analyticsData.abVariant
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_cashValue),
            analyticsData.cashValue
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_quantity),
            analyticsData.quantity
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_orderID),
            analyticsData.orderID
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_authScope),
            analyticsData.authScope
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_userSelection),
            analyticsData.userSelection
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_promotionLabel),
            analyticsData.promotionLabel
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_massOffer),
            analyticsData.massOffer
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_offerType),
            analyticsData.offerType
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_awardType),
            analyticsData.awardType
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_aemPath),
            analyticsData.aemPath
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_value),
            analyticsData.value
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_dateOfPurchase),
            analyticsData.dateOfPurchase
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_isPromotion),
            analyticsData.isPromotion
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_promotionDetails),
            analyticsData.promotionDetails
        )

        return eventBundle
    }

    /**
     * Writes a subset of buildBundle's fields, for events whose name is fixed.
     */
    private fun addCommonParams(eventBundle: Bundle, analyticsData: AnalyticsData) {
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_environment),
            analyticsData.environment
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_itemCategory),
            context.getString(R.string.paramValue_category_ecommerce)
        )
        putTruncatedString(
            eventBundle,
            context.getString(R.string.paramName_itemLanguage), analyticsData.language
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_collectorId),
            analyticsData.collectorNumber
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_collector_guid),
            analyticsData.collectorGUID
        )
        putTruncatedString(
            eventBundle,
            context.getString(R.string.paramName_collectorTier), analyticsData.collectorTier
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_loginLevel),
            analyticsData.collectorLogin
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_timestamp),
            analyticsData.timestamp
        )
        putTruncatedString(
            eventBundle, context.getString(R.string.paramName_locationMethod),
            analyticsData.locationMethod
        )
        // Latitude and longitude are added only as a pair; if either is null, neither is written.
        if (analyticsData.latitude != null && analyticsData.longitude != null) {
            putTruncatedString(
                eventBundle, context.getString(R.string.paramName_latitude),
                analyticsData.latitude
            )
            putTruncatedString(
                eventBundle, context.getString(R.string.paramName_longitude),
                analyticsData.longitude
            )
        }
    }

    /**
     * Keeps the first MAX_FIREBASE_STRING_LENGTH characters: a 150-character value is stored as
     * its first 100, and a 40-character one unchanged. A null or empty value writes nothing, so
     * the key is absent.
     */
    private fun putTruncatedString(bundle: Bundle, key: String, value: String?) {
        if (value != null && value.length > 0) {
            val endIndex = Math.min(MAX_FIREBASE_STRING_LENGTH, value.length)
            bundle.putString(key, value.substring(0, endIndex))
        }
    }

    /**
     * Receives the JSON built by toJsonElement and enqueues the send through the BFF connection
     * service, with an ApiCallback built from null.
     */
    internal class DataHubSendCallback : TaskCallback<JsonElement> {
        override fun onTaskSuccess(jsonDataMap: JsonElement) {
            AppResources.getHttpBFFConnectionService()
                .sendDataHubData(jsonDataMap).enqueue(ApiCallback<Unit?>(null))
        }

        /**
         * A failed task sends nothing and records nothing.
         */
        override fun onTaskFailed(e: FendatiaException) {}
    }

    companion object {
        /**
         * Length cap that putTruncatedString applies to every Bundle string value.
         */
        private const val MAX_FIREBASE_STRING_LENGTH = 100
        private const val TAG = "AnalyticsManager"
        /**
         * Serializes through a MapSerializer typed on the raw Map class. It runs inside the task
         * started by sendDataHubData.
         */
        private fun toJsonElement(dataMap: Map<String, Any>): JsonElement {
            val serializer: MapSerializer<Map<*, *>> =
                MapSerializer(Map::class.java)
            return serializer.writeTo(dataMap)
        }
    }
}
