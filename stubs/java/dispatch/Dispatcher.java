// Stands in for Picasso's internal request dispatcher as DispatchReceiver reaches it: the handler
// that takes its network-state (9) and airplane-mode (10) messages.
package dispatch;

import android.os.Handler;

public final class Dispatcher {
    public final Handler handler;

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }
}
