/*
 * Records a success flag and an optional throwable, which starts as null.
 */
package app.state;

public final class FailureResult {

    public final boolean success;
    public java.lang.Throwable error = null;
    public FailureResult(boolean success) {
        this.success = success;
    }

}
