// Stands in for Play Core's service connection manager: binds the asset module service, queues
// calls while binding, and unbinds when no call needs it any more.
package app.util2;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.google.android.play.core.assetpacks.internal.PlayCoreLogger;
import com.google.android.play.core.assetpacks.internal.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AssetServiceClient {
    public final Context context;
    public final PlayCoreLogger logger;
    public final String name;
    public final Object lock = new Object();
    public final AtomicInteger pendingCallCount = new AtomicInteger();
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public boolean binding;
    public f boundService;
    public ServiceConnection serviceConnection;
    public final IBinder.DeathRecipient deathRecipient;
    private Handler handler;

    public AssetServiceClient(Context context, PlayCoreLogger logger, String name) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.deathRecipient = () -> {
            logger.info("reportBinderDeath");
            getHandler().post(() -> {
                synchronized (lock) {
                    boundService = null;
                    binding = false;
                }
            });
        };
    }

    /** The handler of the client's own thread, started on first use. */
    public final Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(name, 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /** The connection was released: nothing more to do in this stand-in. */
    public void onConnectionReleased() {
    }
}
