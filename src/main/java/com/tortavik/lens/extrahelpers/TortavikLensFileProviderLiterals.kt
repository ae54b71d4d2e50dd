package com.tortavik.lens.extrahelpers

/**
 * Literals for [com.tortavik.lens.extrahelpers.TortavikLensFileProvider]
 * @property providerValue Class-level value of the provider
 */
object TortavikLensFileProviderLiterals {
    /**
     * Plain val rather than const, so it is read at runtime; value is 0.
     */
    val providerValue: Int = 0
}
