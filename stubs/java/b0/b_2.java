// Stands in for a Google Mobile Ads SDK internal: the signal generator. e is its context, p and h
// what its failure pings carry; s4 builds the signal graph of an ad format, whose V.k() collects
// the signals: the ad stand-in has none, so the future completes at once, empty.
package b0;

import com.google.android.gms.internal.ads.zzfvs;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    public Object e;
    public Object p;
    public Object h;

    public Graph s4(Object context, Object request, String format, Object extras, Object listener) {
        return new Graph();
    }

    public static final class Graph {
        public final Signals V = new Signals();
    }

    public static final class Signals {
        public zzfvs k() {
            return new Collected();
        }
    }

    static final class Collected implements zzfvs {
        @Override
        public boolean cancel(boolean mayInterrupt) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Object get() {
            return null;
        }

        @Override
        public Object get(long timeout, TimeUnit unit) {
            return null;
        }
    }
}
