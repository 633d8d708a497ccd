/*
 * Watches system settings for music-stream volume changes and reports the volume as a ratio
 * through VolumeListener. register computes and reports the current ratio, then subscribes.
 * onChange recomputes on every settings change and notifies only when the ratio differs from
 * lastVolume, and unregister stops notifications.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    public final AudioManager audioManager;

    public final VolumeRatio ratio;

    public final VolumeListener listener;

    public final Context context;

    /**
     * Last reported ratio, seeded in register so the first onChange compares against a real value.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler,
                          Context context,
                          VolumeRatio ratio,
                          VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.ratio = ratio;
        this.listener = listener;
    }

    public final void register() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        lastVolume = ratio.ratio(current, max);

        listener.onVolumeChanged(lastVolume);

        // Subscribing to the whole System settings tree, descendants included, means unrelated
        // settings also trigger onChange.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this
        );
    }

    public final void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        int currentVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        int maxVolume =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        float volumeRatio =
                ratio.ratio(
                        currentVolume,
                        maxVolume
                );

        // Filters out those unrelated changes: with 5 of 15 steps before and after, both ratios
        // are 0.333 and no callback fires.
        if (volumeRatio != lastVolume) {
            lastVolume = volumeRatio;
            listener.onVolumeChanged(volumeRatio);
        }
    }
}
