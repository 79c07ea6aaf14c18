/*
 * Event handler that ignores every event; being stateless, one shared INSTANCE serves all callers.
 */
package app.concurrent2;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

/**
 * Shared stateless event handler instance.
 */
public final class NoOpEventHandler implements EventHandler {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    @Override
    public final void handle(Event event) {
    }
}
