// Stands in for a Google Mobile Ads SDK internal: the SDK singletons (A); j is its clock.
package S;

public final class k_2 {
    public static final k_2 A = new k_2();

    public final Object j = new Object();
}
