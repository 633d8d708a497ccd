/*
 * A deferred step that registers a listener with the API client. It is built with the listener,
 * its ListenerRegistration and the intent filters, and is run later with a client and a task
 * completion source.
 */
package wearable2;

import android.content.IntentFilter;
import android.os.RemoteException;

import app.connection.ListenerRegistration;
import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;

public final class IntentFilterRegistration2 implements RemoteCallback {
	public final GenreItemContent callback;
	public final ListenerRegistration listener;
	public final IntentFilter[] filters;

	public IntentFilterRegistration2(GenreItemContent callback, ListenerRegistration listener,
			IntentFilter[] filters) {
		this.callback = callback;
		this.listener = listener;
		this.filters = filters;
	}

	@Override
	public final void accept(Object client, Object source) throws RemoteException {
		GenreItemContent callback = this.callback;
		ListenerRegistration listener = this.listener;
		IntentFilter[] filters = this.filters;
		ApiClientImpl apiClient = (ApiClientImpl) client;
		TaskCompletionSource taskSource = (TaskCompletionSource) source;
		// The task source is wrapped in a j_2 with the value 5, so the outcome of the registration
		// reaches it; the filters array is passed as given and is not copied here.
		apiClient.addListener(new com.google.android.gms.internal.location.j_2(5, taskSource), callback, listener,
				null, filters);
	}
}
