/*
 * Wraps a Timeline and shows the shared PLACEHOLDER_UID in place of one chosen period uid, and the
 * single-window uid in place of one chosen window uid. Lookups by PLACEHOLDER_UID are mapped back
 * to the real periodUid before the wrapped timeline is asked. Every other uid passes through
 * unchanged.
 */
package player.source;

import androidx.media3.common.Timeline;

import java.util.Objects;

public final class PlaceholderUidTimeline extends PreviewContents {

  /**
   * A plain Object sentinel: its equals is identity, so only this exact instance matches it.
   */
  public static final Object PLACEHOLDER_UID = new Object();

  public final Object periodUid;
  public final Object windowUid;

  public PlaceholderUidTimeline(
      Timeline timeline, Object windowUid, Object periodUid) {
    super(timeline);
    this.windowUid = windowUid;
    this.periodUid = periodUid;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // The mapping back happens only when a real periodUid is known; with a null periodUid the
    // placeholder is passed on as it is.
    if (PLACEHOLDER_UID.equals(uid) && periodUid != null) {
      uid = periodUid;
    }
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public Timeline.Period getPeriod(
          int periodIndex, Timeline.Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The uid is swapped only when ids were requested; with setIds false the period keeps whatever
    // the wrapped timeline set.
    if (Objects.equals(period.uid, periodUid) && setIds) {
      period.uid = PLACEHOLDER_UID;
    }
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return Objects.equals(uid, periodUid) ? PLACEHOLDER_UID : uid;
  }

  @Override
  public Timeline.Window getWindow(
          int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    if (Objects.equals(window.uid, windowUid)) {
      window.uid = Timeline.Window.SINGLE_WINDOW_UID;
    }
    return window;
  }
}
