// Stands in for a Google Mobile Ads SDK internal: a listener of string values.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzcmg {
    void a(Map values);
}
