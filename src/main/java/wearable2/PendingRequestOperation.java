/*
 * A single operation class covers three remote requests, chosen by the constructor and kept in
 * mode. Mode 0 runs a ListenerRegistrar against a payload and its registration. Mode 1 sends a
 * message with a path, a second string and byte data. Mode 2 adds a message listener with intent
 * filters. The three Object fields hold each mode's arguments, and modes 0 and 2 clear them after
 * a successful call or on failure so the objects are not kept. createOperation is the entry point
 * for mode 0: it registers the listener first and then enqueues the operation.
 */
package wearable2;

import android.content.IntentFilter;

import app.connection.ListenerRegistration;
import com.google.android.gms.common.api.Status;
import service.client.Preconditions;
import wearable.MessageListener;

public final class PendingRequestOperation extends com.google.android.gms.internal.location.f_2 {
	public final int mode;
	public Object payload;
	public Object listener;
	public Object extra;

	public PendingRequestOperation(com.google.android.gms.common.api.k_2 client) {
		super(client, 3);
		this.mode = 2;
	}

	public PendingRequestOperation(com.google.android.gms.common.api.k_2 client, Object payload,
			ListenerRegistration listener, ListenerRegistrar options) {
		super(client, 3);
		this.mode = 0;
		Preconditions.checkNotNull(payload);
		this.payload = payload;
		Preconditions.checkNotNull(listener);
		this.listener = listener;
		this.extra = options;
	}

	public static com.google.android.gms.common.api.internal.a_2 createOperation(
			com.google.android.gms.common.api.k_2 client, ListenerRegistrar options, Object payload) {
		// The registration must exist before the operation is built, because the constructor
		// rejects a null listener.
		ListenerRegistration listener = client.registerListener(payload);
		return client.enqueue(new PendingRequestOperation(client, payload, listener, options));
	}

	public PendingRequestOperation(com.google.android.gms.common.api.k_2 client, String path, String action,
			byte[] data) {
		super(client, 3);
		this.mode = 1;
		this.payload = path;
		this.listener = action;
		this.extra = data;
	}

	@Override
	public final com.google.android.gms.common.api.v_2 createFailedResult(Status status) {
		switch (mode) {
		case 0:
			this.payload = null;
			this.listener = null;
			return status;
		case 1:
			// Mode 1 fails with a RequestStatusResult carrying -1 rather than the bare Status, and
			// it leaves its fields set.
			return new RequestStatusResult(status, -1);
		default:
			this.payload = null;
			this.listener = null;
			this.extra = null;
			return status;
		}
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.b client) {
		try {
			switch (mode) {
			case 0: {
				ApiClientImpl apiClient = (ApiClientImpl) client;
				Object payload = this.payload;
				ListenerRegistration listener = (ListenerRegistration) this.listener;
				((ListenerRegistrar) this.extra).register(apiClient, this, payload, listener);
				// The fields are dropped only after register returns; if register throws, they
				// stay set.
				this.payload = null;
				this.listener = null;
				return;
			}
			case 1: {
				WearableService service = (WearableService) ((ApiClientImpl)client).getService();
				ExecuteCallback callback = new ExecuteCallback(this, 15);
				String listener = (String) this.listener;
				byte[] extra = (byte[]) this.extra;
				service.sendMessage(callback, (String) this.payload, listener, extra);
				return;
			}
			default: {
				ApiClientImpl apiClient = (ApiClientImpl) client;
				MessageListener payload = (MessageListener) this.payload;
				Preconditions.checkNotNull(payload);
				ListenerRegistration listener = (ListenerRegistration) this.listener;
				Preconditions.checkNotNull(listener);
				IntentFilter[] extra = (IntentFilter[]) this.extra;
				Preconditions.checkNotNull(extra);
				apiClient.addMessageListener(this, payload, listener, extra);
				this.payload = null;
				this.listener = null;
				this.extra = null;
				return;
			}
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, is rethrown unchanged through sneakyThrow; the throw
			// keyword is there only to satisfy the compiler.
			throw sneakyThrow(thrown);
		}
	}

	// Lets the service's checked exceptions pass without a throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable propagates
		// as it is.
		throw (T) thrown;
	}
}
