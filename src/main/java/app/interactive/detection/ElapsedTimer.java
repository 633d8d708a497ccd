/*
 * Measures a detector's active time in seconds of device uptime and decides when detection may
 * start and when it must end. initLogic reads the start threshold from the host and schedules
 * TickRunnable on the main looper. markStartTimestamp opens a timing segment, and addSpentTime
 * closes it into passedTime, setting readyToStart once passedTime crosses startTime.
 * getElapsedTime adds any open segment to passedTime, and cleanLogic zeroes the counters and
 * cancels the pending tick. TickRunnable reads and writes these fields directly.
 */
package app.interactive.detection;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Tracks elapsed time in seconds, based on device uptime.
 */
public final class ElapsedTimer {
	public final BaseDetector host;
	public final Handler mainHandler;
	public final TickRunnable tickRunnable;
	/**
	 * True while a tick is posted, so repeated initLogic calls start only one runnable chain.
	 */
	public boolean timerRunning;
	public boolean readyToStart;
	/**
	 * Elapsed seconds after which TickRunnable resets the host; null turns that check off.
	 */
	public Double endDuration;
	/**
	 * Uptime in seconds when the open segment began, or null when no segment is open.
	 */
	public Double beginTimestamp;
	public double startTime;
	public double passedTime;

	public ElapsedTimer(BaseDetector baseDetector) {
		this.host = baseDetector;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.tickRunnable = new TickRunnable(this, baseDetector);
	}

	public static final Handler access$getMainHandler$p(ElapsedTimer elapsedTimer) {
		return elapsedTimer.mainHandler;
	}

	/**
	 * Sets passedTime to offset and subtracts offset from the host's initial inactivity time, or
	 * from its default. Inactivity 3 with offset 5 gives -2, so readyToStart becomes true.
	 * Inactivity 3 with offset 1, while readyToStart is already true, resets the host instead.
	 */
	public final void checkOffset(Double offset) {
		if (offset == null) {
			return;
		}
		if (offset.valueOf(offset.doubleValue()) >= 0) {
			this.passedTime = offset.doubleValue();
			Double initialInactivityTime = this.host.getInitialInactivityTime$obleno_interactive_ad_release();
			if ((initialInactivityTime != null ? initialInactivityTime.doubleValue() : this.host.defaultInitialInactivityTime) - offset.doubleValue() <= 0.0) {
				this.readyToStart = true;
			} else if (this.readyToStart) {
				this.host.resetState();
			}
		}
	}

	public final void addSpentTime() {
		Double timestamp = this.beginTimestamp;
		if (timestamp != null) {
			double begin = timestamp.doubleValue();
			double previousPassedTime = this.passedTime;
			// For example, begin 100, now 102 and previous 4 give 6; with startTime 5 that crosses
			// the threshold and sets readyToStart.
			double newPassedTime = SystemClock.uptimeMillis() / 1000.0 - begin + previousPassedTime;
			this.passedTime = newPassedTime;
			this.beginTimestamp = null;
			double start = this.startTime;
			if (previousPassedTime < start && newPassedTime >= start) {
				this.readyToStart = true;
			}
		}
	}

	/**
	 * readyToStart and endDuration are left as they are, so a later initLogic re-reads the
	 * threshold only if readyToStart is false.
	 */
	public final void cleanLogic() {
		this.passedTime = this.startTime = 0.0f;
		this.beginTimestamp = null;
		if (this.timerRunning) {
			this.mainHandler.removeCallbacks(this.tickRunnable);
			this.timerRunning = false;
		}
	}

	public final void initLogic(Double endDuration) {
		if (!this.readyToStart) {
			Double initialInactivityTime = this.host.getInitialInactivityTime$obleno_interactive_ad_release();
			this.startTime = initialInactivityTime != null ? initialInactivityTime.doubleValue() : this.host.defaultInitialInactivityTime;
			this.beginTimestamp = null;
			this.endDuration = endDuration;
			double start = this.startTime;
			// A threshold of zero or less means detection may start at once.
			if (start <= 0.0) {
				this.readyToStart = true;
			}
		}
		if (!this.timerRunning) {
			this.mainHandler.postDelayed(this.tickRunnable, 1000L);
			this.timerRunning = true;
		}
	}

	public final void markStartTimestamp() {
		this.beginTimestamp = Double.valueOf(SystemClock.uptimeMillis() / 1000.0);
	}

	public static void getBeginTimestamp$obleno_interactive_ad_release$annotations() {
	}

	public static void getEndDuration$obleno_interactive_ad_release$annotations() {
	}

	public static void getPassedTime$obleno_interactive_ad_release$annotations() {
	}

	public static void getReadyToStart$obleno_interactive_ad_release$annotations() {
	}

	public static void getStartTime$obleno_interactive_ad_release$annotations() {
	}

	public final Double getBeginTimestamp$obleno_interactive_ad_release() {
		return this.beginTimestamp;
	}

	public final double getElapsedTime() {
		Double timestamp = this.beginTimestamp;
		double sinceBegin = 0.0;
		if (timestamp != null) {
			double begin = timestamp.doubleValue();
			sinceBegin = SystemClock.uptimeMillis() / 1000.0 - begin;
		}
		return this.passedTime + sinceBegin;
	}

	public final Double getEndDuration$obleno_interactive_ad_release() {
		return this.endDuration;
	}

	public final double getPassedTime$obleno_interactive_ad_release() {
		return this.passedTime;
	}

	public final boolean getReadyToStart$obleno_interactive_ad_release() {
		return this.readyToStart;
	}

	public final double getStartTime$obleno_interactive_ad_release() {
		return this.startTime;
	}

	public final void setBeginTimestamp$obleno_interactive_ad_release(Double beginTimestamp) {
		this.beginTimestamp = beginTimestamp;
	}

	public final void setEndDuration$obleno_interactive_ad_release(Double d) {
		this.endDuration = d;
	}

	public final void setPassedTime$obleno_interactive_ad_release(double passedTime) {
		this.passedTime = passedTime;
	}

	public final void setStartTime$obleno_interactive_ad_release(double startTime) {
		this.startTime = startTime;
	}
}
