package app.error;

/**
 * Runtime exception that wraps a different exception.
 */
public final class WrappedRuntimeException extends RuntimeException {
    /**
     * Message and cause go unchanged to RuntimeException. The cause is available through getCause.
     */
    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
