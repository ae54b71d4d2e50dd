/*
 * Defines four how-to guide categories, each holding a title string resource id and a screen tag
 * string.
 */
package howto

import com.fendatia.R

enum class HowToCategory(val titleRes: Int, val screenTag: String) {
    SHORT_RECEIPT(R.string.snap_how_to_item_1, ":capture_short_receipt_"),
    LONG_RECEIPT(R.string.snap_how_to_item_2, ":capture_long_receipt_"),
    FIND_DETAILS(R.string.snap_how_to_item_3, ":find_qualifying_offer_"),
    INQUIRY(R.string.snap_how_to_item_4, ":make_an_inquiry_")
}
