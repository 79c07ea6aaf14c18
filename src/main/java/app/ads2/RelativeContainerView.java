/*
 * A RelativeLayout that adds nothing beyond its Context constructor.
 */
package app.ads2;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainerView extends RelativeLayout {
    public RelativeContainerView(Context context) {
        super(context);
    }
}
