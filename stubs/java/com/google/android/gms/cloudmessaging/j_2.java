// Stand-in for part of Play services cloudmessaging, as the ads code uses it: an error with a
// message.
package com.google.android.gms.cloudmessaging;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
