/*
 * Converts a result to its node by casting it to NodeResult; INSTANCE is a shared converter that
 * holds no state.
 */
package wearable2;

import service.client.ResultConverter;
import wearable.NodeResult;

public final class NodeConverter implements ResultConverter {
	public static final NodeConverter INSTANCE = new NodeConverter();
	@Override
	public final Object convert(com.google.android.gms.common.api.v_2 result) {
		return ((NodeResult) result).getNode();
	}
}
