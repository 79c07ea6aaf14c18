package L2;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;

// Stands in for Volley's response delivery runnable (the one ExecutorDelivery posts, here under an
// R8 name): run() hands the response or its error to the request on the calling thread, then runs
// the follow-up runnable.
public final class d implements Runnable {
    private final Request<?> request;
    private final Response<?> response;
    private final Runnable runnable;

    public d(Request<?> request, Response<?> response, Runnable runnable, int kind, boolean flag) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        ExecutorDelivery direct = new ExecutorDelivery(Runnable::run);
        if (response.isSuccess()) {
            direct.postResponse(request, response, runnable);
        } else {
            direct.postError(request, response.error);
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
