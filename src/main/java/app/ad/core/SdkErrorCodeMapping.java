/*
 * Builds a table indexed by SDKErrorCode ordinal that holds 1, 2 and 3 for the three listed codes
 * and 0 for all others. A code absent at run time throws NoSuchFieldError, which is caught so its
 * slot stays 0.
 */
package app.ad.core;

import com.obleno.common.SDKError;

/**
 * Ordinal lookup table for switches over {@link SDKError.SDKErrorCode}.
 */
public abstract class SdkErrorCodeMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[SDKError.SDKErrorCode.values().length];
		try {
			mapping[SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[SDKError.SDKErrorCode.NO_ADS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[SDKError.SDKErrorCode.REQUEST_CANCELED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
