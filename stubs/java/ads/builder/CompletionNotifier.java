// Stands in for the Google Mobile Ads SDK's notifier of a finished request: its listener is told
// the list of results.
package ads.builder;

import android.os.RemoteException;

import java.util.List;

public class CompletionNotifier {
    public Listener listener;

    /** Told the results of a request. */
    public interface Listener {
        void n3(List<Object> results) throws RemoteException;
    }
}
