package xd

import java.util.Comparator

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator

    /**
     * Descending order comes from swapping the arguments; reversed gives back NaturalOrderComparator.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
}
