/*
 * Adds a per-key isComputed query to a (P) -> R function.
 */
package app.sync

interface ComputedFunction<in P, R> : (P) -> R {

    fun isComputed(key: P): Boolean
}
