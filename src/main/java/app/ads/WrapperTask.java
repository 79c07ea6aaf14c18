/*
 * LoadRequest subclass whose only constructor forwards a Delegate to LoadRequest.
 */
package app.ads;

import app.adsdk.LoadRequest;
import app.util2.Delegate;

public final class WrapperTask extends LoadRequest {
    public WrapperTask(Delegate delegate) {
        super(delegate);
    }
}
