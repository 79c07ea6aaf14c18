// Stands in for a Google Mobile Ads SDK internal: the holder of the SDK core's web view; f is the
// view's loader, told by A0() that the page loaded (no page is loaded here).
package U;

public class a_2 {
    public Loader f;

    public static class Loader {
        public void A0() {
        }
    }
}
