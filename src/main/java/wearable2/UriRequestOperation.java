/*
 * Runs one URI-based request on the wearable service. Mode 0 fetches the data items for the URI
 * and any other mode deletes them. Both pass option through unchanged, and both hand the service
 * an ExecuteCallback bound to this operation so the reply completes it.
 */
package wearable2;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import wearable.DataHolderResult;

public final class UriRequestOperation extends com.google.android.gms.internal.location.f_2 {
	public final int mode;
	public final Uri uri;
	public final int option;

	public UriRequestOperation(com.google.android.gms.common.api.k_2 client, Uri uri, int option, int mode) {
		super(client, 3);
		this.mode = mode;
		this.uri = uri;
		this.option = option;
	}

	@Override
	public final com.google.android.gms.common.api.v_2 createFailedResult(Status status) {
		switch (mode) {
		case 0:
			// Failures keep each mode's result shape: an empty DataHolder for mode 0, or a
			// DeleteResultImpl with 0 as its second value otherwise.
			return new DataHolderResult(DataHolder.empty(status.a));
		default:
			return new DeleteResultImpl(status, 0);
		}
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.b client) {
		try {
			switch (mode) {
			case 0:
				((WearableService) ((ApiClientImpl)client).getService()).requestDataItemsForUri(new ExecuteCallback(this, 9), uri, option);
				return;
			default:
				((WearableService) ((ApiClientImpl)client).getService()).deleteDataItems(new ExecuteCallback(this, 3), uri, option);
			}
		} catch (Throwable thrown) {
			// Throwables from the service call propagate unchanged and unwrapped through
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Lets the service's checked exceptions pass without a throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
