/*
 * Carries the cash and dream percentages sent when the preference row is tapped.
 */
package app.more

data class Balance(val cashBalance: Int, val dreamBalance: Int)
