/*
 * Domain form of the lens configuration: the four response fields plus decoupled and boost mode
 * flags.
 */
package com.fendatia.modules.snap.data

data class VerifyLensConfigData(
        val lensClientId: String,
        val lensAuthUsername: String,
        val lensAuthApiKey: String,
        val lensUrl: String,
        val decoupledModeOn: Boolean,
        val boostModeOn: Boolean
)
