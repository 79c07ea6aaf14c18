/*
 * Immutable wrapper around a batch of log requests; equals, hashCode and toString delegate to the
 * held list.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class AutoValue_LogRequest extends LogRequest {
    public final List logRequests;

    public AutoValue_LogRequest(ArrayList arrayList) {
        // Stores the caller's list without copying, so later changes to it show through here.
        this.logRequests = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequest) {
            return this.logRequests.equals(((AutoValue_LogRequest) ((LogRequest) obj)).logRequests);
        }
        return false;
    }

    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
