// Stands in for Flurry's data collector: keeps the frames, events and records it is given (nothing
// is sent).
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Q0_2 {
    public final List<Object> received = Collections.synchronizedList(new ArrayList<>());

    public void a(jk frame) {
        received.add(frame);
    }

    public void h(Z0_2 event) {
        received.add(event);
    }

    public void n(N1_2 data) {
        received.add(data);
    }
}
