// Stands in for Flurry's observer of its data, with the members the app implements.
package com.flurry.sdk.de;

import com.flurry.sdk.N1_2;
import com.flurry.sdk.Z0_2;
import com.flurry.sdk.jk;

public interface b {
    void a(jk frame);

    void d(Z0_2 event);

    void j(N1_2 data);
}
