/*
 * Supplies an empty component model marked as AnalyticsTrackable for the get-miles row.
 */
package app.home3

import app.region.AnalyticsTrackable

class HomeGetMilesComponentModel : AnalyticsTrackable
