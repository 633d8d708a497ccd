/*
 * Issues one of three parameterless service requests chosen by mode, each with an ExecuteCallback
 * tied to this operation: 0 requests data items, 1 requests the node, and any other value requests
 * the list.
 */
package wearable2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import wearable.DataHolderResult;

import java.util.ArrayList;

public final class StatusCallOperation extends com.google.android.gms.internal.location.f_2 {
	public final int mode;

	public StatusCallOperation(com.google.android.gms.common.api.k_2 client, int mode) {
		super(client, 3);
		this.mode = mode;
	}

	@Override
	public final com.google.android.gms.common.api.v_2 createFailedResult(Status status) {
		switch (mode) {
		case 0:
			// Each failure result matches the shape of its mode's success result: an empty
			// DataHolder built from the status's a field, a node result with a null node, or a
			// list result with an empty list.
			return new DataHolderResult(DataHolder.empty(status.a));
		case 1:
			return new NodeResultImpl(status, null);
		default:
			return new ListResultImpl(status, new ArrayList<>());
		}
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.b client) {
		try {
			switch (mode) {
			case 0:
				((WearableService) ((ApiClientImpl) client).getService())
						.requestDataItems(new ExecuteCallback(this, 9));
				return;
			case 1:
				((WearableService) ((ApiClientImpl) client).getService())
						.requestNode(new ExecuteCallback(this, 11));
				return;
			default:
				((WearableService) ((ApiClientImpl) client).getService())
						.requestList(new ExecuteCallback(this, 7));
			}
		} catch (Throwable thrown) {
			// Checked exceptions from the service call are rethrown as they are, without being
			// wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Lets the service's checked exceptions pass without a throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
