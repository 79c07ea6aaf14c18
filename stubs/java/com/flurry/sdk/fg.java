// Stands in for a Flurry task type, with the member the app implements: a runs it.
package com.flurry.sdk;

public interface fg {
    void a();
}
