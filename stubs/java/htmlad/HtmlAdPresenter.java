// Stands in for the presenter of an HTML ad (close ends it); no ad is ever shown here.
package htmlad;

public interface HtmlAdPresenter {
    void close();
}
