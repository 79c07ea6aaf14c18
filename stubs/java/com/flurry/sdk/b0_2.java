// Stands in for a Flurry pending result: b is what it was built from; setResult records the result.
package com.flurry.sdk;

public class b0_2 {
    public final Object b;
    public volatile Object result;
    public volatile boolean done;

    public b0_2(Object source) {
        this.b = source;
    }

    public void setResult(Object result) {
        this.result = result;
        this.done = true;
    }
}
