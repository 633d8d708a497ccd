/*
 * Runs as a repeating tick on the timer's main handler, advancing ElapsedTimer and driving its
 * detector.
 */
package app.interactive.detection;

import com.ad.core.utils.common.extension.Double_UtilsKt;

public final class TickRunnable implements Runnable {
	public final ElapsedTimer timer;
	public final BaseDetector listener;

	public TickRunnable(ElapsedTimer elapsedTimer, BaseDetector baseDetector) {
		this.timer = elapsedTimer;
		this.listener = baseDetector;
	}

	@Override
	public final void run() {
		ElapsedTimer elapsedTimer = this.timer;
		// Until readyToStart, each tick closes the open segment and opens a new one, so passedTime
		// grows step by step and the detector is updated.
		if (!elapsedTimer.readyToStart && elapsedTimer.beginTimestamp != null) {
			elapsedTimer.addSpentTime();
			this.timer.markStartTimestamp();
			this.listener.updateDetecting();
		}
		ElapsedTimer elapsedTimer2 = this.timer;
		Number number = elapsedTimer2.endDuration;
		if (number != null) {
			BaseDetector baseDetector = this.listener;
			double doubleValue = number.doubleValue();
			if (elapsedTimer2.getElapsedTime() > doubleValue) {
				baseDetector.resetState();
				// Clearing endDuration makes the reset happen only once for each duration that is
				// set.
				elapsedTimer2.endDuration = null;
			}
		}
		// The tick reposts itself every time; only cleanLogic's removeCallbacks stops the chain.
		this.timer.mainHandler.postDelayed(this, Double_UtilsKt.toMillisecondsTimestamp(1.0));
	}
}
