/*
 * Holds a reward's state text along with two flags, of which only isSavingOffer can be read from
 * outside.
 */
package app.data.saveoffer

class RewardState(
    val state: String,
    private val isBarcodePluType: Boolean,
    val isSavingOffer: Boolean
)
