/*
 * Final Delegate subclass whose constructor only forwards its int value.
 */
package app.ads;

import app.util2.Delegate;

public final class ScheduledCounter extends Delegate {
    public ScheduledCounter(int value) {
        super(value);
    }
}
