/*
 * Receives bind and unbind callbacks for the client's service and posts each to the client's
 * handler, so storing or clearing the binder happens on that handler's thread rather than inside
 * the callback.
 */
package app.util2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class AssetServiceConnection implements ServiceConnection {
	public final AssetServiceClient service;

	public AssetServiceConnection(AssetServiceClient service) {
		this.service = service;
	}

	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		AssetServiceClient client = service;
		client.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
		client.getHandler().post(new BinderLinkTask(this, iBinder));
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		AssetServiceClient client = service;
		client.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
		// Kind 1 selects the branch of ServiceUnbindTask that unlinks the death recipient and
		// clears the stored service.
		client.getHandler().post(new ServiceUnbindTask(this, 1));
	}
}
