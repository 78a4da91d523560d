package unnamed

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Timing subtitle cues, and mapping track groups to renderers to select tracks. */
@RunWith(RobolectricTestRunner::class)
class MediaSubtitleAndTrackTest {

    @Test
    fun cueTimelineShowsTheCuesOfEachInterval() {
        val hello = Cue.Builder().setText("hello").build()
        val bye = Cue.Builder().setText("bye").build()
        val timeline = SubtitleCueTimeline(
            listOf(listOf(hello), emptyList(), listOf(bye)), listOf(1_000_000L, 2_000_000L, 3_000_000L)
        )
        assertEquals(emptyList<Cue>(), timeline.getCues(500_000))
        assertEquals(listOf(hello), timeline.getCues(1_500_000))
        assertEquals(emptyList<Cue>(), timeline.getCues(2_000_000))
        assertEquals(listOf(bye), timeline.getCues(9_000_000))
        assertEquals(1, timeline.getNextEventTimeIndex(1_000_000))
        assertEquals(-1, timeline.getNextEventTimeIndex(3_000_000))
        assertEquals(2_000_000L, timeline.getEventTime(1))
    }

    private fun renderer(type: Int) = object : RendererCapabilities {
        override fun getName() = "renderer$type"
        override fun getTrackType() = type
        override fun supportsFormat(format: Format) = RendererCapabilities.create(
            if (MimeTypes.getTrackType(format.sampleMimeType) == type) C.FORMAT_HANDLED else C.FORMAT_UNSUPPORTED_TYPE
        )
        override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
    }

    @Test
    fun selectorMapsGroupsToRenderersAndPicksHandledTracks() {
        val video = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build()
        val audio = Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()
        val text = Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).build()
        val selector = FirstTrackSelector()

        val result = selector.selectTracks(
            arrayOf(renderer(C.TRACK_TYPE_VIDEO), renderer(C.TRACK_TYPE_AUDIO)),
            TrackGroupArray(TrackGroup(text), TrackGroup(audio), TrackGroup(video)),
            MediaSource.MediaPeriodId(Any()),
            Timeline.EMPTY
        )

        val info = result.info as BaseTrackSelector.MappedTrackInfo
        assertEquals(video, info.getRendererTrackGroups(0).get(0).getFormat(0))
        assertEquals(audio, info.getRendererTrackGroups(1).get(0).getFormat(0))
        assertEquals(text, info.unmappedTrackGroups.get(0).getFormat(0))
        assertEquals(BaseTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_PLAYABLE_TRACKS, info.getRendererSupport(1))
        assertTrue(result.isRendererEnabled(0) && result.isRendererEnabled(1))
        assertEquals(audio, result.selections[1]!!.getFormat(0))

        selector.onInfoChanged(result.info)
        assertSame(info, selector.info)
    }

    @Test
    fun resultListsTheMappedGroupsAndMarksTheSelectedTrack() {
        val audio = Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()
        val text = Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).build()

        val tracks = FirstTrackSelector().selectTracks(
            arrayOf(renderer(C.TRACK_TYPE_AUDIO)),
            TrackGroupArray(TrackGroup(audio), TrackGroup(text)),
            MediaSource.MediaPeriodId(Any()),
            Timeline.EMPTY
        ).tracks

        assertEquals(2, tracks.groups.size)
        assertTrue(tracks.isTypeSelected(C.TRACK_TYPE_AUDIO))
        assertTrue(tracks.containsType(C.TRACK_TYPE_TEXT) && !tracks.isTypeSupported(C.TRACK_TYPE_TEXT))
    }
}
