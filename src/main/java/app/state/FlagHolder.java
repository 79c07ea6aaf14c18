/*
 * Immutable wrapper around a single active flag set at construction.
 */
package app.state;

public final class FlagHolder{
    public final boolean active;
    public FlagHolder(boolean active) {
        this.active = active;
    }
}
