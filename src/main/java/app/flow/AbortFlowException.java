package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Thrown to abort the collection of a flow when no more elements are needed.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Records which collector aborted, so only its owner treats this as its own abort. Transient,
     * so it is never serialized.
     */
    public final transient FlowCollector collector;

    public AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        collector = owner;
    }

    @Override
    // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Stack capture is skipped because the exception is only used for control flow.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
