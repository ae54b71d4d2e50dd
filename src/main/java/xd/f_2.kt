package xd

import java.util.Comparator

internal object f_2 : Comparator<Comparable<Any>> {
    override fun reversed(): Comparator<Comparable<Any>> = e_2

    /**
     * Descending order comes from swapping the arguments; reversed gives back e_2.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
}
