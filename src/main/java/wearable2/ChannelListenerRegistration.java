/*
 * Holds a listener and, when run with an API client and a task completion source, asks that client
 * to remove the listener.
 */
package wearable2;

import android.os.RemoteException;

import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;

public final class ChannelListenerRegistration implements RemoteCallback {
	public final GenreItemContent callback;

	public ChannelListenerRegistration(GenreItemContent callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object client, Object source) throws RemoteException {
		GenreItemContent callback = this.callback;
		ApiClientImpl apiClient = (ApiClientImpl) client;
		TaskCompletionSource taskSource = (TaskCompletionSource) source;
		// The task source is wrapped in a j_2 together with the value 4, so the outcome of the
		// removal can be delivered to it.
		apiClient.removeListener(new com.google.android.gms.internal.location.j_2(4, taskSource), callback, null);
	}
}
