package app.sync

/**
 * A function that takes object of type P and returns a result of type R
 */
interface ValueFunction<in P, R> : (P) -> R
