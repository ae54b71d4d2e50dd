/*
 * Names the three layouts a snap result screen can use.
 */
package app.snap.receipt

enum class SnapResultLayout {
    FULL,
    MINI,
    WITH_NO_PRIMARY_ACTION
}
