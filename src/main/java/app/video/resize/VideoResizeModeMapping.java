/*
 * Builds a table indexed by VideoResizeMode ordinal: FIXED_WIDTH 1, FIXED_HEIGHT 2, ZOOM 3, FIT 4,
 * and any other mode 0. A mode missing at run time throws NoSuchFieldError, which is caught so
 * only its own slot stays 0.
 */
package app.video.resize;

import com.ad.core.video.VideoResizeMode;

/**
 * Ordinal lookup table for switches over {@link VideoResizeMode}.
 */
public abstract class VideoResizeModeMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[VideoResizeMode.values().length];
		try {
			mapping[VideoResizeMode.FIXED_WIDTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[VideoResizeMode.FIXED_HEIGHT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[VideoResizeMode.ZOOM.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[VideoResizeMode.FIT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
