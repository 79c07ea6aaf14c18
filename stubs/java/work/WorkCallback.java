// Stands in for a library's unit of background work: perform does it.
package work;

public interface WorkCallback {
    void perform();
}
