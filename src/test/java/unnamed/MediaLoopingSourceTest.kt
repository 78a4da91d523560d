package unnamed

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.SinglePeriodTimeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Looping a media source: its timeline repeats the child's windows, or wraps around without end. */
@RunWith(RobolectricTestRunner::class)
class MediaLoopingSourceTest {

    private val child = SinglePeriodTimeline(1_000_000, true, false, false, null, MediaItem.fromUri("file:///clip.wav"))

    @Test
    fun loopingTimelinesRepeatTheChild() {
        val threeTimes = LoopingMediaSource.LoopingConcatenatedTimeline(child, 3)
        assertEquals(3, threeTimes.windowCount)
        assertEquals(3, threeTimes.periodCount)
        assertEquals(1, threeTimes.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false))
        assertEquals(-1, threeTimes.getNextWindowIndex(2, Player.REPEAT_MODE_OFF, false))
        assertEquals(1_000_000L, threeTimes.getWindow(2, Timeline.Window()).durationUs)

        val endless = LoopingMediaSource.LoopingTimelineWrapper(child)
        assertEquals(0, endless.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false))
        assertEquals(0, endless.getPreviousWindowIndex(0, Player.REPEAT_MODE_OFF, false))
    }
}
