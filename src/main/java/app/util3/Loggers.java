/*
 * Creates one static instance each of a0_2 and Z_2, with arguments 1 and 2, at class
 * initialization.
 */
package app.util3;

import com.flurry.sdk.Z_2;
import com.flurry.sdk.a0_2;

public abstract class Loggers {
    public static final a0_2 primaryLogger = new a0_2(1);
    public static final Z_2 secondaryLogger = new Z_2(2);
}
