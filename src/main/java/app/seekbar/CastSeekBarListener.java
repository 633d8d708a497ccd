package app.seekbar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public class CastSeekBarListener {

    // Stub: always throws a NullPointerException.
    public final void onTrackingStarted(CastSeekBar seekbar) {
        throw null;
    }

    // Stub: always throws a NullPointerException.
    public final void onProgressUpdated(CastSeekBar seekbar, int progress, boolean fromUser) {
        throw null;
    }

    // Stub: always throws a NullPointerException.
    public final void onTrackingStopped(CastSeekBar seekbar) {
        throw null;
    }
}
