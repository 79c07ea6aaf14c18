/*
 * Defines an empty final class whose instances hold no state; only the type identifies them.
 */
package app.state;

public final class GroupIdChangedEvent {
}
