package app.analytics

import io.reactivex.Single

/**
 * Provider for obtaining the variant of selected AB test.
 */
interface VariantProvider {

    /**
     * Obtains the variant for given [experimentKey].
     */
    fun getVariantName(experimentKey: String, abTestingDefaultVariant: String): Single<String>
}
