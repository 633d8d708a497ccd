package playback.tracking

import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.TrackedComponentName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaybackTrackerTest {
    @Test
    fun aSeekOfFifteenIsASkipAndAnyOtherIsAScrub() {
        val tracker = PlaybackTracker()
        assertNull(tracker.onSeekPosition(30, 15))
        tracker.onPlaybackSessionRequested(7, TrackedComponentName.StationList(false))
        assertEquals(Event.SKIP_AUDIO, tracker.onSeekPosition(30, 15)!!.action)
        val scrub = tracker.onSeekPosition(10, 40)!!
        assertEquals(Event.SEEKBAR_SCRUB, scrub.action)
        assertTrue(scrub.dimensions.containsAll(listOf(EventDimension.Offset(-30), EventDimension.Direction("backward"))))
    }
}
