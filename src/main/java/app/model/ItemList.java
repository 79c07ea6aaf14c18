/*
 * Wraps a list of items, keeping the caller's list reference itself.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public List items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
