/*
 * Callback given a volume ratio; VolumeObserver passes values clamped to 0..1.
 */
package app.volume;

public interface VolumeListener {

    void onVolumeChanged(float volumeRatio);

}
