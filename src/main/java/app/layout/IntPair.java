/*
 * Mutable pair of ints with public fields and no behavior.
 */
package app.layout;

public final class IntPair {
    public int first;
    public int second;
}
