// Stands in for a Google Mobile Ads SDK internal: delivers a response to its request, then runs the callback.
package com.google.android.gms.internal.ads;

public class ba implements Runnable {
    public final T1_2 request;
    public final U1_2 response;
    public final int kind;
    public final Runnable callback;

    public ba(T1_2 request, U1_2 response, int kind, Runnable callback) {
        this.request = request;
        this.response = response;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        request.d("done");
        if (callback != null) {
            callback.run();
        }
    }
}
