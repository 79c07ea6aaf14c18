// Stands in for the proxy of Play services' telemetry logging service binder.
package logging;

import android.os.IBinder;

import common.BinderProxy;

public class LoggingService extends BinderProxy {
    public LoggingService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
