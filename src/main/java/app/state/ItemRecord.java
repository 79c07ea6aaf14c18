/*
 * Immutable item record of index, position, title and flag, where selected always starts false.
 */
package app.state;

public final class ItemRecord {

    public final int index;
    public final Boolean selected;
    public final String title;
    public final int position;
    public final Boolean flag;


    public ItemRecord(Boolean flag, int index, int position, String title) {
        this.flag = flag;
        this.index = index;
        this.position = position;
        this.selected = false;
        this.title = title;
    }

    /**
     * Fixes position at zero, so create(3, true, "A") yields index 3, position 0 and title "A".
     */
    public static ItemRecord create(int index, Boolean flag, String title) {
        return new ItemRecord(flag, index, 0, title);
    }
}
