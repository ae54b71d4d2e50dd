/*
 * Models claim events as a sealed hierarchy. JustSubmitted compares equal purely by snapId, so two
 * instances for the same snap match, and its hash is the snapId value itself.
 */
package app.data.saveoffer

sealed class ClaimEvent {

    class JustSubmitted(val snapId: Int): ClaimEvent() {

        override fun equals(other: Any?): Boolean {
            if(other === this) return true
            if(other !is JustSubmitted) return false

            return snapId == other.snapId
        }

        override fun hashCode(): Int {
            return snapId
        }

        override fun toString(): String {
            return "ClaimJustSubmittedEvent(snapId=$snapId)"
        }
    }
}
