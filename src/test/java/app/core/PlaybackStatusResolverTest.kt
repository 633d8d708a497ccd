package app.core

import com.cyrolio.design.component.PlaybackProgress
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackStatusResolverTest {
    @Test
    fun lessThanTenLeftIsPlayedAndNoProgressIsNotPlayed() {
        assertEquals(PlaybackProgress.Played, PlaybackStatusResolver.getPlaybackStatus(100, 95))
        assertEquals(PlaybackProgress.InProgress(90, 100), PlaybackStatusResolver.getPlaybackStatus(100, 90))
        assertEquals(PlaybackProgress.NotPlayed, PlaybackStatusResolver.getPlaybackStatus(100, 0))
        assertEquals(PlaybackProgress.NotPlayed, PlaybackStatusResolver.getPlaybackStatus(0, 50))
    }
}
