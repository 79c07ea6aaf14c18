/*
 * Declares a final class without fields or methods, so every instance is interchangeable.
 */
package app.state;

public final class LoginCompletedEvent {
}
