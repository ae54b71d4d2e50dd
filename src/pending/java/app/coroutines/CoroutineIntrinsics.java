/*
 * Static entry points that forward coroutine creation and interception to CoroutineCreation and
 * the suspended marker to SuspendIntrinsics; no method adds logic of its own.
 */
package app.coroutines;

import coroutines.Continuation;
import functions.Consumer;
import functions.CoroutineBlockWithValue;

public final class CoroutineIntrinsics extends SuspendIntrinsics {
    public static Continuation createCoroutineUnintercepted(Consumer consumer, Continuation continuation) {
        return CoroutineCreation.createCoroutineUnintercepted(consumer, continuation);
    }

    /**
     * Overload for a block that takes one extra argument; obj is handed to CoroutineCreation
     * together with the continuation.
     */
    public static Continuation createCoroutineUnintercepted(CoroutineBlockWithValue coroutineBlockWithValue, Object obj, Continuation continuation) {
        return CoroutineCreation.createCoroutineUnintercepted(coroutineBlockWithValue, obj, continuation);
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return SuspendIntrinsics.getCOROUTINE_SUSPENDED();
    }

    public static Continuation intercepted(Continuation continuation) {
        return CoroutineCreation.intercepted(continuation);
    }
}
