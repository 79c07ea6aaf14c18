// Stands in for a Google Mobile Ads SDK internal: the signal collector of an ad request.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

public class Bm {
    public zzfvt a = Oa.f;
    public sl c = new sl();
    public Request e = new Request();
    public Extras h = new Extras();
    public String i;

    /** The signal future of one entry: its values, under its name. */
    public zzfvs a(String name, List values, Bundle options, boolean fromApp, boolean required) {
        Bundle signal = new Bundle();
        Bundle entry = new Bundle();
        entry.putString("values", String.valueOf(values));
        if (options != null) {
            entry.putBundle("options", options);
        }
        signal.putBundle(name, entry);
        return new Fs(signal);
    }

    /** The ad request: its ad unit (f) and its params (d). */
    public static class Request {
        public String f = "";
        public Params d = new Params();
    }

    /** The params of an ad request: o holds the options of each signal. */
    public static class Params {
        public Bundle o;
    }

    /** The extras of the request. */
    public static class Extras {
        public Bundle a() {
            return new Bundle();
        }
    }
}
