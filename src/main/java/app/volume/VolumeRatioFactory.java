/*
 * Produces VolumeRatio instances via its no-op int constructor.
 */
package app.volume;

public class VolumeRatioFactory {

    public VolumeRatioFactory() {
    }

    public final VolumeRatio createRatio() {
        return new VolumeRatio(0);
    }

    public VolumeRatioFactory(int i) {
    }

}
