/*
 * Two teardown jobs for the asset service client, chosen by kind. Kind 0 releases one caller's
 * hold and unbinds only when no other calls remain; kind 1 runs after a disconnect, unlinking the
 * death recipient and clearing the stored service.
 */
package app.util2;

public final class ServiceUnbindTask extends TaskRunnable {
	public final int kind;
	public final Object owner;

	public ServiceUnbindTask(Object owner, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void execute() {
		switch (kind) {
			case 0 -> {
				synchronized (((AssetServiceClient) owner).lock) {
					// Example: a count of 2 becomes 1 and the connection stays open; a count of 1
					// becomes 0, and a count already at 0 is left alone, so both of those unbind.
					if (((AssetServiceClient) owner).pendingCallCount.get() > 0 && ((AssetServiceClient) owner).pendingCallCount.decrementAndGet() > 0) {
						((AssetServiceClient) owner).logger.info("Leaving the connection open for other ongoing calls.");
					} else {
						if (((AssetServiceClient) owner).boundService != null) {
							((AssetServiceClient) owner).logger.info("Unbind from service.");
							((AssetServiceClient) owner).context.unbindService(((AssetServiceClient) owner).serviceConnection);
							((AssetServiceClient) owner).binding = false;
							((AssetServiceClient) owner).boundService = null;
							((AssetServiceClient) owner).serviceConnection = null;
						}
						((AssetServiceClient) owner).onConnectionReleased();
					}
				}
			}
			default -> {
				AssetServiceConnection serviceConnection = (AssetServiceConnection) owner;
				AssetServiceClient service = serviceConnection.service;
				service.logger.info("unlinkToDeath");
				service.boundService.asBinder().unlinkToDeath(service.deathRecipient, 0);
				serviceConnection.service.boundService = null;
				serviceConnection.service.binding = false;
			}
		}
	}
}
