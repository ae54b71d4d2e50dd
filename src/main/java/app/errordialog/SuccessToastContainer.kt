/*
 * Bundles a success toast's message and whether it dismisses itself.
 */
package app.errordialog

data class SuccessToastContainer(
		val message: String,
		val autoDismiss: Boolean
)
