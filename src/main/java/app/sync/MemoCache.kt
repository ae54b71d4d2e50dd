/*
 * Keyed cache contract whose computeIfAbsent takes a factory producing non-null values.
 */
package app.sync

interface MemoCache<in K, V : Any> {

    fun computeIfAbsent(key: K, factory: () -> V): V
}
