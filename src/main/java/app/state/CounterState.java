/*
 * Pairs a fixed integer value with a mutable enabled flag that starts false.
 */
package app.state;

public final class CounterState {

    public final int value;
    public java.lang.Boolean enabled = false;
    public CounterState(int initialValue) {
        this.value = initialValue;
    }

}
