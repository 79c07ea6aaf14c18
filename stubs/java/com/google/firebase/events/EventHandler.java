// Stands in for Firebase components' EventHandler. The app's one handler ignores every event, so
// handling is a no-op unless overridden.
package com.google.firebase.events;

public interface EventHandler<T> {
    default void handle(Object event) {
    }
}
