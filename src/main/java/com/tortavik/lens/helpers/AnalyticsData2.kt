package com.tortavik.lens.helpers

/**
 * One report for the SDK's analytics endpoint: the request that failed ([url], HTTP method in
 * [section]), what went wrong ([note], [statusCode]) and, for uploads, the package and S3 details.
 */
class AnalyticsData2(
    val url: String,
    error: String,
    val state: String,
    method: String,
    errorCode: String,
    package_id: String? = null,
    val retry: Int? = null,
    val amazonMode: String? = null,
    val tortavikLensRegion: PartnerConfig? = null,
) {
    val note: String = error
    val section: String = method
    val statusCode: String = errorCode
    val packageId: String? = package_id
}
