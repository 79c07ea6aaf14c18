// Stands in for Play services basement's ConnectionResult: a status code (0 success, 4 sign-in
// required); g is the success result.
package com.google.android.gms.common;

public final class b_2 {
    public static final b_2 g = new b_2(0);

    public final int code;

    public b_2(int code) {
        this.code = code;
    }

    public final boolean isSuccess() {
        return code == 0;
    }
}
