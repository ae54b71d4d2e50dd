/*
 * Lists offer kinds; SnapOfferItem parcels a kind by its constant name.
 */
package com.fendatia.modules.snap.data

enum class OfferType {
	PARTICIPATION,
}
