// Stands in for a library's refresh callback, as DialogCancelListener calls it.
package common;

public interface Refreshable {
    void refresh();
}
