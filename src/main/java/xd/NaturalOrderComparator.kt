package xd

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    /**
     * Returns the shared ReverseOrderComparator rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
}
