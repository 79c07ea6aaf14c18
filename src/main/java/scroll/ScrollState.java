package scroll;

/**
 * Where a carousel row was scrolled to when it was recycled, so a rebind can restore it.
 */
public final class ScrollState {
    public int firstVisiblePosition = 0;
    public int offset = 0;
}
