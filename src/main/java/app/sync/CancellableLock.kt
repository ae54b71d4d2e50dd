/*
 * Acquires a lock while letting the caller abandon a long wait. lock() retries tryLock in 50 ms
 * slices and runs checkCancelled after each failed attempt; a throw from checkCancelled ends the
 * wait. An interrupt goes to interruptedExceptionHandler, and if that handler returns normally,
 * lock() returns without holding the lock.
 */
package app.sync

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : DelegatingLock(lock) {

    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // Polls the lock so that cancellation is checked between attempts
            while (!lock.tryLock(50L, TimeUnit.MILLISECONDS))
                checkCancelled.run()
        } catch (exception: InterruptedException) {
            interruptedExceptionHandler.invoke(exception)
        }
    }
}
