/*
 * Clock whose getTime source is picked by kind. Kind 0 gives milliseconds since boot from
 * SystemClock.elapsedRealtime; any other value gives wall-clock epoch milliseconds.
 */
package app.util3;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

final public class TimeSource implements Clock {
    public final int kind;
    public TimeSource(int kind){
        this.kind = kind;
    }
    @Override
    public final long getTime(){
        switch (this.kind){
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
