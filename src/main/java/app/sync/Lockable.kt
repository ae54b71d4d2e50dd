/*
 * Minimal lock contract. simpleLock returns a CancellableLock only when both callbacks are
 * non-null; otherwise it returns a plain ReentrantLock wrapper.
 */
package app.sync

interface Lockable {

    fun lock()

    fun unlock()

    companion object {

        fun simpleLock(
            checkCancelled: Runnable?,
            interruptedExceptionHandler: ((InterruptedException) -> Unit)?
        ): DelegatingLock = if (checkCancelled != null && interruptedExceptionHandler != null)
            CancellableLock(checkCancelled, interruptedExceptionHandler) else DelegatingLock()
    }
}
