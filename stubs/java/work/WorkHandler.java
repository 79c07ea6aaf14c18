// Stands in for a library's handler of posted work: handle takes the posted item.
package work;

public interface WorkHandler {
    void handle();
}
