/*
 * Exposes one track of a MediaPeriodImpl as a readable stream by looking up that track's
 * SampleQueue in the shared wrapper and forwarding each call to it. Reads and skips first bail out
 * while the wrapper has a reset pending. They then call prepareTrack before touching the queue,
 * and they report an empty result back through onSampleUnavailable. trackIndex must be a valid
 * index into wrapper.sampleQueues.
 */
package player.source;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;

import java.io.IOException;

/** {@link ImpressionParser} backed by a {@link SampleQueue}. */
public final class SampleStreamImpl implements ImpressionParser {

    public final MediaPeriodImpl wrapper;
    public final int trackIndex;

    public SampleStreamImpl(MediaPeriodImpl wrapper, int trackIndex) {
        this.wrapper = wrapper;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean isReady() {
        return !wrapper.isPendingReset()
                && wrapper.sampleQueues[trackIndex].isReady(wrapper.loadingFinished);
    }

    @Override
    public void maybeThrowError() throws IOException {
        MediaPeriodImpl wrapper = this.wrapper;
        wrapper.sampleQueues[trackIndex].maybeThrowError();
        // Queue errors are thrown first; then the loader is asked to throw any pending load error,
        // using the minimum retry count the policy gives for wrapper.loadEventCount.
        int minRetryCount = wrapper.loadErrorHandlingPolicy
                .getMinimumLoadableRetryCount(wrapper.loadEventCount);
        wrapper.loader.maybeThrowError(minRetryCount);
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
            int readFlags) {
        MediaPeriodImpl wrapper = this.wrapper;
        // -3: nothing was read
        if (wrapper.isPendingReset()) {
            return -3;
        }
        int trackIndex = this.trackIndex;
        wrapper.prepareTrack(trackIndex);
        SampleQueue sampleQueue = wrapper.sampleQueues[trackIndex];
        int result =
                sampleQueue.read(formatHolder, buffer, readFlags, wrapper.loadingFinished);
        // A result of -3 from the queue means no sample was available, so the wrapper is told this
        // track came up empty.
        if (result == -3) {
            wrapper.onSampleUnavailable(trackIndex);
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        MediaPeriodImpl wrapper = this.wrapper;
        // During a pending reset nothing is skipped and 0 is returned, the skip counterpart of
        // readData's -3.
        if (wrapper.isPendingReset()) {
            return 0;
        }
        int trackIndex = this.trackIndex;
        wrapper.prepareTrack(trackIndex);
        SampleQueue sampleQueue = wrapper.sampleQueues[trackIndex];
        int skipCount = sampleQueue.getSkipCount(positionUs, wrapper.loadingFinished);
        sampleQueue.skip(skipCount);
        // Example: with no samples before positionUs, skipCount is 0, nothing is skipped, and the
        // wrapper is notified as it is for an empty read.
        if (skipCount == 0) {
            wrapper.onSampleUnavailable(trackIndex);
        }
        return skipCount;
    }

}
