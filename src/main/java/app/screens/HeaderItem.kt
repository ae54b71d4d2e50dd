/*
 * Exposes a header's title as an analytics-trackable list item.
 */
package app.screens

import com.fendatia.modules.partners.data.dao.result.Header
import app.region.AnalyticsTrackable

class HeaderItem(header: Header) : AnalyticsTrackable {
  val title = header.title
}
