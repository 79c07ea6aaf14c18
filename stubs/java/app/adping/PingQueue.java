// Stands in for the Google Mobile Ads SDK's queue of ping values: puts queued values, or one
// value, into a ping's parameters.
package app.adping;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.Oh;

import java.util.ArrayDeque;

public class PingQueue {
    public void send(Oh ping, ArrayDeque values, String key) {
        if (values != null && !values.isEmpty()) {
            ping.a.put(key, TextUtils.join(",", values));
        }
    }

    public void report(String key, String value, Oh ping) {
        if (key != null && value != null) {
            ping.a.put(key, value);
        }
    }
}
