/*
 * Mutable holder for a single integer total, starting at zero.
 */
package app.state;

public final class CountHolder{
    public int total;
}
