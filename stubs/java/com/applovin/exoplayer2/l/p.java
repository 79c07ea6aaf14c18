// Stands in for the ListenerSet of the ExoPlayer copy bundled in AppLovin: a_2 is an event, b_2 what tells a listener of the flags; b hands an event to each listener.
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public class p {
    /** An event, told to one listener. */
    public interface a_2<T> {
        void invoke(T listener);
    }

    /** Told a listener's event flags. */
    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }

    /** Tells the event to each listener of the set. */
    public static void b(CopyOnWriteArraySet listeners, int eventFlag, a_2 event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
