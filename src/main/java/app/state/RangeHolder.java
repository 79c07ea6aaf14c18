/*
 * Mutable start and end integers, both zero until assigned, with no ordering enforced.
 */
package app.state;

public final class RangeHolder {

    public int start;
    public int end;

}
