/*
 * Holds three video playback flags, set directly or copied from AdRequestOptions, and writes them
 * into a Parcel as a header-framed object with numbered fields.
 */
package ads.builder;

import android.os.Parcel;
import android.os.Parcelable;
import ads.request.AdRequestOptions;
import k0.SafeParcelable;
import V2.AccountChecker;

public final class VideoOptions extends SafeParcelable
{
    /**
     * Rebuilding instances from a Parcel is delegated to VideoOptionsCreator.
     */
    public static final Parcelable.Creator<VideoOptions> CREATOR = new VideoOptionsCreator(6);
    public final boolean clickToExpandRequested;
    public final boolean customControlsRequested;
    public final boolean startMuted;
    
    public VideoOptions(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested)
    {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
    
    public VideoOptions(AdRequestOptions options)
    {
        this(options.startMuted, options.customControlsRequested, options.clickToExpandRequested);
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The returned start position is needed by finishObjectHeader at the end, so every field
        // write must sit between those two calls.
        int start = AccountChecker.beginObjectHeader(dest, 20293);
        // Each field is a header with field id 2, 3 or 4 and size 4, followed by an int of 1 for
        // true or 0 for false; for example, startMuted true writes id 2 and then 1.
        AccountChecker.writeHeader(dest, 2, 4);
        dest.writeInt(startMuted ? 1 : 0);
        AccountChecker.writeHeader(dest, 3, 4);
        dest.writeInt(customControlsRequested ? 1 : 0);
        AccountChecker.writeHeader(dest, 4, 4);
        dest.writeInt(clickToExpandRequested ? 1 : 0);
        AccountChecker.finishObjectHeader(dest, start);
    }
}
