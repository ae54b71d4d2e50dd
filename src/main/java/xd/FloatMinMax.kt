/*
 * Fold Float arguments through Math.max or Math.min, seeded with the first argument.
 */
package xd

public fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    // Math.max returns NaN if either value is NaN, so any NaN argument makes the result NaN.
    for (e in other) max = Math.max(max, e)
    return max
}

public fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}
