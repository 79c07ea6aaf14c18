/*
 * Provides a final class with no fields, so no instance carries any data.
 */
package app.state;

public final class TabPreferencesUpdateEvent {
}
