// Stands in for Play services' telemetry data parcel: a version and the method invocations it
// reports.
package client;

import android.os.Parcel;

import java.util.List;

import V2.AccountChecker;
import k0.SafeParcelable;

public class RequestData extends SafeParcelable {
    public final int version;
    public final List<String> invocations;

    public RequestData(int version, List<String> invocations) {
        this.version = version;
        this.invocations = invocations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AccountChecker.beginObjectHeader(dest, 20293);
        AccountChecker.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        if (invocations != null) {
            int list = AccountChecker.beginObjectHeader(dest, 2);
            dest.writeStringList(invocations);
            AccountChecker.finishObjectHeader(dest, list);
        }
        AccountChecker.finishObjectHeader(dest, start);
    }
}
