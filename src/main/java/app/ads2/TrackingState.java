/*
 * Mutable holder of counters and flags. It can be built with defaults, copied from another
 * instance, or made to wrap a Qz as its payload.
 */
package app.ads2;

import adrequest.AdRequestOptions;

import com.google.android.gms.internal.ads.Qz;

public final class TrackingState {
    public boolean flagged;
    public int count;
    public int index;
    public boolean done;
    public int mode;
    public boolean pending;
    public Object payload;

    public TrackingState() {
        this.flagged = false;
        this.count = -1;
        this.index = 0;
        this.done = false;
        this.mode = 1;
        this.pending = false;
    }

    public void update(int value) {
        // The flag is set only when the combined bits equal exactly 1
        this.flagged = ((this.flagged ? 1 : 0) | value) == 1;
        // count starts at -1, so a first update(1) brings it to 0.
        this.count += value;
    }

    public TrackingState(TrackingState source) {
        this.flagged = source.flagged;
        this.count = source.count;
        this.index = source.index;
        this.done = source.done;
        this.mode = source.mode;
        // Any payload that is neither null nor an AdRequestOptions throws ClassCastException here.
        this.payload = (AdRequestOptions) source.payload;
        this.pending = source.pending;
    }

    /**
     * Only payload is set; the other fields keep Java defaults, with count 0 and mode 1 replaced
     * by 0, not the no-arg constructor's -1 and 1.
     */
    public TrackingState(Qz source) {
        this.payload = source;
    }
}
