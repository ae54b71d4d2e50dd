package app.analytics

import bd.l_2

/**
 * Provider for obtaining the variant of selected AB test.
 */
interface VariantProvider {

    /**
     * Obtains the variant for given [experimentKey].
     */
    fun getVariantName(experimentKey: String, abTestingDefaultVariant: String): l_2<String>
}
