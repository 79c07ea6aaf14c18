// Stands in for Play services base's ApiException: c is the status, whose c is the status code.
package i0;

public class b_2 extends Exception {
    public final Status c;

    public b_2(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.c = new Status(statusCode);
    }

    public static final class Status {
        public final int c;

        public Status(int c) {
            this.c = c;
        }
    }
}
