/*
 * Copies the four lens fields of the response into VerifyLensConfigData and adds the boost and
 * decoupled mode flags given by the caller.
 */
package com.fendatia.modules.snap.data

fun VerifyLensApiConfigResponse.mapResponseToDomain(boostModeOn: Boolean, decoupledModeOn: Boolean): VerifyLensConfigData {
    return VerifyLensConfigData(
        lensClientId = lensClientId,
        lensAuthUsername = lensAuthUsername,
        lensAuthApiKey = lensAuthApiKey,
        lensUrl = lensUrl,
        decoupledModeOn = decoupledModeOn,
        boostModeOn = boostModeOn
    )
}
