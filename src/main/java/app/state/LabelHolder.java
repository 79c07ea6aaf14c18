/*
 * Mutable label string and integer count, defaulting to null and zero.
 */
package app.state;

public final class LabelHolder{
    public String label;
    public  int count;
}
