// Stands in for a Google Mobile Ads SDK internal: an ad loader (j: told the ad info, F: its loaded flag).
package com.google.android.gms.internal.ads;

public class ag {
    public final Info j = new Info();
    public final Flag F = new Flag();
    public String adapter;
    public boolean ready;

    /** Records which adapter answered and whether it is ready. */
    public void C(String adapter, boolean ready) {
        this.adapter = adapter;
        this.ready = ready;
    }

    /** Keeps the ad info it is told. */
    public static class Info {
        public volatile zzcew value;

        public void o(zzcew info) {
            this.value = info;
        }
    }

    /** Keeps the value it is set to. */
    public static class Flag {
        public volatile Object value;

        public void g(Object value) {
            this.value = value;
        }
    }
}
