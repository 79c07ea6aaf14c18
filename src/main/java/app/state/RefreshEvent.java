/*
 * Defines an empty, non-extendable class whose instances carry no data beyond their type.
 */
package app.state;

public final class RefreshEvent {
}
