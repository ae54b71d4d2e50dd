/*
 * Null-tolerant comparison where null sorts first, plus a typed view of a shared comparator.
 */
package xd

@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identical references, including two nulls, are equal before the null checks run.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
