/*
 * Maps a volume step and maximum to a fraction in 0..1.
 */
package app.volume;

public class VolumeRatio {

    public VolumeRatio() {
    }

    public final float ratio(int current, int max) {
        // Non-positive inputs give 0, which avoids division by zero; 20 of 15 clamps to 1.
        if (current <= 0 || max <= 0) {
            return 0.0f;
        } else {
            float r = (float) current / (float) max;
            return r > 1.0f ? 1.0f : r;
        }
    }

    public VolumeRatio(int i) {
    }

}
