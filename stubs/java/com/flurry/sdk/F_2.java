// Stands in for a Flurry provider of device frames (locale, time zone): keeps the latest one.
package com.flurry.sdk;

public class F_2 {
    public volatile Object latest;

    public void l(Object frame) {
        this.latest = frame;
    }
}
