/*
 * Reads the Android SDK level once, through reflection, when the class loads.
 */
package app.sdk;

public abstract class SdkVersion {

    /** 以反射讀取的 Build.VERSION.SDK_INT；讀不到或不大於 0 時為 null。 */
    public static final Integer sdkInt;

    static {
        Integer sdkInt1;
        try {
            Class<?> clz = Class.forName("android.os.Build$VERSION");
            Object ires = clz.getField("SDK_INT").get(null);
            sdkInt1 = ires instanceof Integer ? (Integer) ires : null;
        } catch (Throwable ignored) {
            sdkInt1 = null;
        }
        sdkInt = sdkInt1 != null && sdkInt1 > 0 ? sdkInt1 : null;
    }
}
