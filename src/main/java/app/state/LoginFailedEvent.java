/*
 * Provides an empty final class whose type alone is its whole content.
 */
package app.state;

public final class LoginFailedEvent {
}
