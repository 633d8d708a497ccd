/*
 * Builds a table indexed by DetectionId ordinal: SHAKE is 1, IN_APP_NOTIFICATION 2, SPEECH 3,
 * TAP_TAP 4, and any other constant 0. Each store sits in its own try, so a constant missing at
 * run time throws NoSuchFieldError and leaves its slot at 0 without stopping the rest.
 */
package app.interactive.detection;

import com.obleno.dalteren.internal.detection.Detector;

/**
 * Ordinal lookup table for switches over {@link Detector.DetectionId}.
 */
public abstract class DetectionIdMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[Detector.DetectionId.values().length];
		try {
			mapping[Detector.DetectionId.SHAKE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[Detector.DetectionId.IN_APP_NOTIFICATION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[Detector.DetectionId.SPEECH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[Detector.DetectionId.TAP_TAP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
