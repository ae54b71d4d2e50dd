/*
 * Holds storage bucket, identity pool, coordinate and folder settings as nullable mutable
 * properties with preset values. defaultPartnerValues clears all ten of them, setting strings to
 * empty and coordinates to 0.0, and returns the same instance so calls can be chained.
 */
package com.tortavik.lens.helpers

class PartnerConfig {
    var bucketName: String? = "oregon"
    var bucketRegion: String? = "us-west-2"
    var bucket: String? = "uploads-bucket-us-west-2"

    var poolId: String? = "us-west-2:YOUR_IDENTITY_POOL_ID"
    var poolRegion: String? = "us-west-2"

    var lat: Double? = 45.26
    var lng: Double? = -120.82

    var folder: String? = "documents"

    var logBucket: String? = "logs-bucket-us-west-2"
    var logBucketRegion: String? = "us-west-2"

    fun defaultPartnerValues() = apply {
        bucketName = ""
        bucketRegion = ""
        bucket = ""
        poolRegion = ""
        lat = 0.0
        lng = 0.0
        poolId = ""
        folder = ""
        logBucket = ""
        logBucketRegion = ""
    }
}
