/*
 * Declares an empty final class that cannot be subclassed and holds no state.
 */
package app.state;

public final class ThemeChangedEvent {
}
