/*
 * Turns the upload-regions JSON stored in AppPreferences into a PartnerConfig, and maps region
 * names to AWS SDK Regions values. getTortavikLensRegion is the entry point and picks one of two
 * private selectors. Each selector parses the top-level "regions" array, chooses one entry, copies
 * its fields into a fresh PartnerConfig and appends the chosen entry to the export log. The object
 * holds no state, so calls are independent of each other and of their order.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.location.Location
import com.amazonaws.regions.Regions
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * Helper that is responsible to select the AWS region that would be used in the document upload
 */
internal object RegionHelper {

    /**
     * Every entry must carry lat and lng, and the array must not be empty; otherwise the org.json
     * getters throw JSONException.
     */
    private fun selectNearestRegion(
        jsonRegionsString: String,
        location: Location?,
        context: Context
    ): PartnerConfig {
        val jsonObj = JSONObject(jsonRegionsString)
        val partnerConfig = PartnerConfig()

        val regionsJsonArray = jsonObj.getJSONArray("regions")

        // With a location, the entry closest by Location.distanceTo wins; without one, the first
        // entry is used.
        if (location != null) {
            val (minDistance, position) = findNearestRegionIndex(location, regionsJsonArray)

            val selectedRegion = regionsJsonArray.getJSONObject(position)
            applyRegionJson(partnerConfig, selectedRegion)

            Logger.d("RegionHelper", "minDistance: $minDistance")
            Logger.d("RegionHelper", "region name: ${partnerConfig.bucketName}")

            ExportLogsHelper.appendLog("Region selected: \n${selectedRegion.toString(2)}", context)
        } else {
            selectFirstRegion(context, regionsJsonArray, partnerConfig)
        }

        return partnerConfig
    }

    /**
     * The eight required keys throw JSONException when absent. The two log keys are optional, and
     * when they are missing those PartnerConfig fields are left untouched.
     */
    private fun applyRegionJson(
        partnerConfig: PartnerConfig,
        selectedRegion: JSONObject
    ) {
        partnerConfig.bucketName = selectedRegion.getString("name")
        partnerConfig.bucketRegion = selectedRegion.getString("bucket_region")
        partnerConfig.bucket = selectedRegion.getString("bucket")
        partnerConfig.poolRegion = selectedRegion.getString("pool_region")
        partnerConfig.lat = selectedRegion.getDouble("lat")
        partnerConfig.lng = selectedRegion.getDouble("lng")
        partnerConfig.poolId = selectedRegion.getString("pool_id")
        partnerConfig.folder = selectedRegion.getString("folder")

        if (selectedRegion.has("log_bucket")) {
            partnerConfig.logBucket = selectedRegion.getString("log_bucket")
        }

        if (selectedRegion.has("log_bucket_region")) {
            partnerConfig.logBucketRegion = selectedRegion.getString("log_bucket_region")
        }
    }

    private fun selectFirstRegion(
        context: Context,
        regionsJsonArray: JSONArray,
        partnerConfig: PartnerConfig
    ) {
        val selectedRegion = regionsJsonArray.getJSONObject(0)
        applyRegionJson(partnerConfig, selectedRegion)

        ExportLogsHelper.appendLog("Region selected: \n${selectedRegion.toString(2)}", context)
    }

    /**
     * Holds the winning distance in meters, as returned by Location.distanceTo, together with the
     * array index of that entry.
     */
    private data class RegionLocationData(val minDistance: Float, val position: Int)

    private fun findNearestRegionIndex(
        location: Location,
        regionsJsonArray: JSONArray
    ): RegionLocationData {
        /**
         * The first entry seeds the minimum, so a later entry replaces it only when it is strictly
         * closer, and ties keep the earlier index. Example: entries 500 km and 300 km from the
         * location give index 1 and about 300000 m. An empty array returns 0f and index 0.
         */
        var minDistance = 0f
        var smallestDistancePosition = 0

        val regionsArrayLength = regionsJsonArray.length()
        for (i in 0 until regionsArrayLength) {
            if (i == 0) {
                val bucketLocation = Location("bucket")
                val jsonObj = regionsJsonArray.getJSONObject(i)

                bucketLocation.latitude = jsonObj.getDouble("lat")
                bucketLocation.longitude = jsonObj.getDouble("lng")
                minDistance = location.distanceTo(bucketLocation)
                smallestDistancePosition = i
            } else {
                val bucketLocation = Location("bucket")
                val jsonObj = regionsJsonArray.getJSONObject(i)

                bucketLocation.latitude = jsonObj.getDouble("lat")
                bucketLocation.longitude = jsonObj.getDouble("lng")

                val distanceFromLocation = location.distanceTo(bucketLocation)

                if (distanceFromLocation < minDistance) {
                    minDistance = distanceFromLocation
                    smallestDistancePosition = i
                }
            }
        }

        return RegionLocationData(minDistance, smallestDistancePosition)
    }

    /**
     * Matches on bucket_region rather than name. It sets only the eight required fields and leaves
     * the log bucket fields of the new PartnerConfig untouched.
     */
    private fun selectRegionByAwsRegion(
        jsonRegionsString: String,
        settings: TortavikLensSettings,
        context: Context
    ): PartnerConfig {
        val jsonObj = JSONObject(jsonRegionsString)
        val partnerConfig = PartnerConfig()

        val regionsJsonArray = jsonObj.getJSONArray("regions")

        // The loop doesn't stop at a match, so the last entry with a matching bucket_region wins.
        // With no match, the first entry is used.
        var selectedRegionPosition = 0
        val regionsArrayLength = regionsJsonArray.length()
        for (i in 0 until regionsArrayLength) {
            val region = regionsJsonArray.getJSONObject(i)
            if (region.getString("bucket_region") == settings.awsRegion) {
                selectedRegionPosition = i
            }
        }

        val selectedRegion = regionsJsonArray.getJSONObject(selectedRegionPosition)

        partnerConfig.bucketName = selectedRegion.getString("name")
        partnerConfig.bucketRegion = selectedRegion.getString("bucket_region")
        partnerConfig.bucket = selectedRegion.getString("bucket")
        partnerConfig.poolRegion = selectedRegion.getString("pool_region")
        partnerConfig.lat = selectedRegion.getDouble("lat")
        partnerConfig.lng = selectedRegion.getDouble("lng")
        partnerConfig.poolId = selectedRegion.getString("pool_id")
        partnerConfig.folder = selectedRegion.getString("folder")

        ExportLogsHelper.appendLog("Region selected: \n${selectedRegion.toString(2)}", context)

        return partnerConfig
    }

    /**
     * An empty name maps to the SDK's default region. Any other string goes to Regions.fromName,
     * which throws IllegalArgumentException for a name it doesn't recognise.
     */
    fun getRegion(region: String, context: Context? = null): Regions {
        ExportLogsHelper.appendLog("RegionHelper.getRegion: $region", context)
        return if (region.isEmpty()) {
            Regions.DEFAULT_REGION
        } else {
            Regions.fromName(region)
        }
    }

    /**
     * Picks the upload region from the stored regions JSON: the one matching the configured
     * AWS region, otherwise the one nearest to the location (or the first one without a location).
     */
    fun getTortavikLensRegion(
        applicationContext: Context,
        location: Location?,
        settings: TortavikLensSettings
    ): PartnerConfig {
        val preferencesHelper = AppPreferences(applicationContext)
        val regionsJsonString = preferencesHelper.uploadRegionsJson

        // When the stored JSON is null or empty, a partner build gets defaultPartnerValues and any
        // other build gets an empty PartnerConfig.
        return if (regionsJsonString.isNullOrEmpty()) {
            if (ApiConfig.isPartner()) {
                PartnerConfig().defaultPartnerValues()
            } else {
                PartnerConfig()
            }
        } else {
            // A null or empty settings.awsRegion is the only case that sends control to the
            // location-based selector; otherwise the location is never read.
            if (settings.awsRegion.isNullOrEmpty()) {
                selectNearestRegion(regionsJsonString, location, applicationContext)
            } else {
                selectRegionByAwsRegion(regionsJsonString, settings, applicationContext)
            }
        }
    }
}
