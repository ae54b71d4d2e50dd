/*
 * Builds Flutter engine cache keys by appending a caller-supplied timestamp to a fixed per-screen
 * prefix.
 */
package app.flutter

object FlutterEngineIds {

    @JvmStatic
    fun flutterPartnerDetailEngineId(timeStamp: Long): String {
        return "am_flutter_partners_engine_$timeStamp"
    }

    @JvmStatic
    fun flutterOfferDetailEngineId(timeStamp: Long): String {
        return "am_flutter_offers_engine_$timeStamp"
    }
}
