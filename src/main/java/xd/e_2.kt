package xd

import java.util.Comparator

internal object e_2 : Comparator<Comparable<Any>> {
    /**
     * Returns the shared f_2 rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = f_2

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
}
