// Stands in for the Flurry availability check: the Flurry stand-in is always there.
package analytics;

public final class AnalyticsAvailability {
    private AnalyticsAvailability() {
    }

    public static boolean isAvailable() {
        return true;
    }
}
