// Stands in for a library's local broadcast registry: the receivers registered with it, each with
// its filter; DispatchReceiver kind 1 hands a broadcast to every receiver whose filter has its action.
package common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.WeakHashMap;

public final class ReceiverRegistry {
    public final WeakHashMap<BroadcastReceiver, IntentFilter> receivers = new WeakHashMap<>();
}
