/*
 * Runs one of two jobs, picked by kind. Kind 0 turns a newly connected binder into the asset
 * module service interface, stores it on the client, links the death recipient, clears the binding
 * flag and runs the calls queued during binding. Kind 1 makes one remote call on the already
 * stored service. Errors other than RemoteException escape to TaskRunnable, which fails the first
 * completion source.
 */
package app.util2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;

public final class BinderLinkTask extends TaskRunnable {
	public final int kind;
	public final Object payload;

	public BinderLinkTask(com.google.android.play.core.assetpacks.j_2 assetPackClient, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2) {
		super(taskCompletionSource);
		kind = 1;
		payload = taskCompletionSource2;
		this.owner = assetPackClient;
	}

	public BinderLinkTask(AssetServiceConnection assetServiceConnection, IBinder iBinder) {
		super();
		kind = 0;
		payload = iBinder;
		this.owner = assetServiceConnection;
	}

	public final Object owner;

	@Override
	public final void execute() {
		Object value = payload;
		Object target = owner;
		switch (kind) {
			case 0 -> {
				IBinder binder = (IBinder) value;
				com.google.android.play.core.assetpacks.internal.f moduleService;
				if (binder == null) {
					moduleService = null;
				} else {
					// A binder living in the same process returns its own interface object;
					// otherwise queryLocalInterface gives null and the binder is wrapped in a
					// proxy using the same descriptor.
					IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
					moduleService = localInterface instanceof com.google.android.play.core.assetpacks.internal.f
							? (com.google.android.play.core.assetpacks.internal.f) localInterface
							: new AssetModuleServiceProxy(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 0);
				}
				((AssetServiceConnection) target).service.boundService = moduleService;
				AssetServiceClient service = ((AssetServiceConnection) target).service;
				service.logger.info("linkToDeath");
				try {
					// If linking fails, the error is only logged and the service stays stored, so
					// the queued calls still run.
					service.boundService.asBinder().linkToDeath(service.deathRecipient, 0);
				} catch (RemoteException e) {
					service.logger.error(e, "linkToDeath failed", new Object[0]);
				}
				service.binding = false;
				// run the calls queued while the service was being bound
				Iterator it = service.pendingTasks.iterator();
				while (it.hasNext()) {
					((Runnable) it.next()).run();
				}
				service.pendingTasks.clear();
			}
			default -> {
				try {
					((com.google.android.play.core.assetpacks.internal.f) ((com.google.android.play.core.assetpacks.j_2) target).e.boundService).l3(((com.google.android.play.core.assetpacks.j_2) target).a, com.google.android.play.core.assetpacks.j_2.g(), new com.google.android.play.core.assetpacks.h_2((com.google.android.play.core.assetpacks.j_2) target, (TaskCompletionSource) value, 1));
				} catch (RemoteException e) {
					// A failed remote call is only logged; no completion source is failed from
					// this catch.
					com.google.android.play.core.assetpacks.j_2.g.error(e, "keepAlive");
				}
			}
		}
	}
}
