/*
 * Completes a task from a channel event: the event's zza code becomes a Status through
 * StatusFactory, and setResultOrApiException uses that status and the zzb value to settle the
 * completer.
 */
package wearable2;

import app.connection.TaskResults;
import com.google.android.gms.wearable.internal.zzff;
import tasks.TaskCompletionSource;

public final class ChannelResultCallback extends WearableCallbackStub {

	public final TaskCompletionSource completer;

	public ChannelResultCallback(TaskCompletionSource completer) {
		super(0);
		this.completer = completer;
	}

	@Override
	public final void onChannelEvent(final zzff result) {
		TaskResults.setResultOrApiException(StatusFactory.fromStatusCode(result.zza), result.zzb,
				completer);
	}
}
