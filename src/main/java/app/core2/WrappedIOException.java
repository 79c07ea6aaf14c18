/*
 * Unchecked wrapper that stores one IOException as its superclass cause, in final cause and in
 * reassignable currentCause.
 */
package app.core2;

import java.io.IOException;

/**
 * RuntimeException wrapper that carries an IOException cause
 */
public final class WrappedIOException extends RuntimeException {
    public final IOException cause;
    public IOException currentCause;

    public WrappedIOException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.currentCause = iOException;
    }
}
