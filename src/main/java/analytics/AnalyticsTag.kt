/*
 * Base type for tracked tags; every subclass must supply a name.
 */
package analytics

abstract class AnalyticsTag {
    abstract val name: String
}
