// Stand-in for a renamed class the project uses under this Firebase Cloud Messaging name, in two
// roles: the HTTP client's request dispatcher (HttpClientBuilder, p(2)) and a holder of four values
// (IaaHelper's tracking parameters, TaggedDelegate's report request).
package com.google.firebase.messaging;

public class p {
    public final int kind;
    public Object c;
    public Object d_3;
    public Object e;
    public Object f;

    public p() {
        this(0);
    }

    public p(int kind) {
        this.kind = kind;
    }
}
