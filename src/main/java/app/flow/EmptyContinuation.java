/*
 * Provides a shared continuation with no context elements that discards whatever it is resumed
 * with.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation with an empty context that ignores its result.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Both values and failures are dropped here, so an exception delivered to this continuation is
     * lost.
     */
    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
    }
}
