// Stands in for the Google Mobile Ads SDK's overlay state of an ad web view: its token, state and
// whether it is open; sendEvent records the last event it would send to the page.
package overlay;

import java.util.Map;

public class AppComponents {
    public String overlayToken;
    public Object overlayState;
    public boolean isOverlayOpen;
    public volatile String lastEvent;
    public volatile Map<String, String> lastEventParams;

    public void sendEvent(Map<String, String> params, String event) {
        this.lastEventParams = params;
        this.lastEvent = event;
    }
}
