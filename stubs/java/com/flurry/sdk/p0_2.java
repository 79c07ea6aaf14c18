// Stands in for Flurry's HTTP request of a report: r is the report request, s the payload that u
// writes, v reads the response into t, o is the status code; c() ends the request (nothing is
// opened here).
package com.flurry.sdk;

import com.google.firebase.messaging.p;

public class p0_2 {
    public p r;
    public Object s;
    public Object t;
    public dr u;
    public dr v;
    public int o;

    public void c() {
    }
}
