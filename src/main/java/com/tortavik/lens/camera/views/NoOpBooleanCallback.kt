package com.tortavik.lens.camera.views

/**
 * No-op callback for boolean responses.
 */
internal object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * Result of client ID validation is deliberately ignored; one shared instance.
     */
    override fun invoke(p1: Boolean) {
        // No operation
    }
}
