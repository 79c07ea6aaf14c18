// Stands in for a Play services parcel helper class; the app reads flag only so the class loads.
package parcel;

public final class ParcelSupport {
    public static int flag;

    private ParcelSupport() {
    }
}
