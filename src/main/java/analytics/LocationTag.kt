/*
 * An AnalyticsTag whose subclasses must supply both a name and a location.
 */
package analytics

abstract class LocationTag : AnalyticsTag() {
    abstract val location: String
}
