/*
 * Holds a purchase id, quantity and optional CashMilesItem; it does not extend AnalyticsTag.
 */
package analytics

abstract class PurchaseTag(val purchaseId: String, val quantity: Int, val item: CashMilesItem?)
