package app.sync

/**
 * Call to invoke lambda and provide a value
 */
interface ValueProvider<out T> : () -> T
