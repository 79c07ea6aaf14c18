// Stands in for a Google Mobile Ads SDK internal: holds a response receiver (c).
package I;

public class n_2 {
    public Object c;
}
