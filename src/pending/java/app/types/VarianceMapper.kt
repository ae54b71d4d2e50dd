package app.types

import typesystem.VarianceKind

/**
 * The when covers every VarianceKind without an else, so adding a kind requires a new branch here.
 */
fun VarianceKind.convertVariance() : Variance {
    return when(this) {
        VarianceKind.INVARIANT -> Variance.INV
        VarianceKind.IN_VARIANCE -> Variance.IN
        VarianceKind.OUT_VARIANCE -> Variance.OUT
    }
}
