// Stands in for a Play services base internal: the runnable a sign-out posts to the API manager's
// handler; kind 16 disconnects the client of the wrapper that the delegate holds.
package D0;

import app.util2.Delegate;

import com.google.android.gms.common.api.internal.A_2;

public final class b_2 implements Runnable {
    public final Object a;
    public final int b;

    public b_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        if (b == 16) {
            ((A_2) ((Delegate) a).getTarget()).d_3.e("disconnecting because it was signed out.");
        }
    }
}
