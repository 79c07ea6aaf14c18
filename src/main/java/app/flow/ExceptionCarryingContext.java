/*
 * Wraps a coroutine context and attaches a throwable to it. Each context operation is forwarded
 * unchanged to the delegate, so lookups never expose the throwable. Only code that holds this type
 * and reads the field can see it.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that delegates to another context and carries a throwable.
 */
public final class ExceptionCarryingContext implements CoroutineContext {
    public final Throwable throwable;
    public final CoroutineContext delegate;

    public ExceptionCarryingContext(CoroutineContext delegate, Throwable throwable) {
        this.throwable = throwable;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Returns the delegate's combined context, not a wrapper, so the carried throwable is gone
        // after plus; minusKey behaves the same way.
        return delegate.plus(coroutineContext);
    }
}
