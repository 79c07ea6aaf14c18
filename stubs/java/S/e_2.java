// Stands in for a Google Mobile Ads SDK holder of a network response's timings (j).
package S;

import com.google.android.gms.internal.ads.U1_2;

public class e_2 {
    public final U1_2 j = new U1_2();
}
