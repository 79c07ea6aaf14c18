// Stands in for Flurry's HTTP request listener, with the members the app implements: h writes the
// request body, e reads the response body, a is told the request is done.
package com.flurry.sdk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;

public interface fr {
    void a();

    void e(BufferedInputStream input);

    void h(BufferedOutputStream output);
}
