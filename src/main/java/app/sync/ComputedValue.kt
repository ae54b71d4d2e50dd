/*
 * Adds an isComputed query to a no-argument () -> T supplier.
 */
package app.sync

interface ComputedValue<out T> : () -> T {

    fun isComputed(): Boolean
}
