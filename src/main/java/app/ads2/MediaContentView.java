/*
 * A FrameLayout that only keeps the MediaContent passed to setMediaContent and draws nothing from
 * it itself.
 */
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MediaContent;

public final class MediaContentView extends FrameLayout {
    public MediaContent mediaContent;

    public MediaContentView(Context context) {
        super(context);
    }

    /**
     * The scale type is accepted and discarded, and no state changes.
     */
    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(@NonNull MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
