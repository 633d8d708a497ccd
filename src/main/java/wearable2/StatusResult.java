/*
 * An immutable result that pairs a Status with a string returned by getPayload; either one may be
 * null, since the constructor checks neither.
 */
package wearable2;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements com.google.android.gms.common.api.v_2 {
	public final Status status;
	public final String message;

	public StatusResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}

	@Override
	public final Status getStatus() {
		return status;
	}

	public final String getPayload() {
		return message;
	}
}
