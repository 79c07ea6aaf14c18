// Stands in for a Google Mobile Ads SDK internal: the flag store (d); c.a(flag) gives a flag's value, its default here.
package T;

import com.google.android.gms.internal.ads.r5;

public final class q_2 {
    public static final q_2 d = new q_2();

    public final Flags c = new Flags();

    /** Reads flags. */
    public static final class Flags {
        public Object a(r5 flag) {
            return flag.t();
        }
    }
}
