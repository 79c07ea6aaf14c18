/*
 * Immutable wrapper around a single hidden flag set at construction.
 */
package app.state;

public final class FlagWrapper{
    public final boolean hidden;
    public FlagWrapper(boolean hidden) {
        this.hidden = hidden;
    }
}
