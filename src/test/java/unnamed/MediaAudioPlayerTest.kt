package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The audio job of AudioActivity: PlayerFactory -> AudioPlayer plays a clip with focus and the noisy receiver. */
@RunWith(RobolectricTestRunner::class)
class MediaAudioPlayerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A WAV file of 16-bit mono PCM silence at 8 kHz. */
    private fun wavFile(samples: Int): File {
        val data = samples * 2
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        bytes.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        bytes.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16)
        bytes.put("data".toByteArray()).putInt(data)
        return File(context.cacheDir, "clip.wav").apply { writeBytes(bytes.array()) }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Moves the clock on, so the playback thread's timed work runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun playsClipHoldingFocusAndPausesWhenNoisy() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val player: AudioPlayer = PlayerFactory.Builder(context).build()
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(wavFile(4000)).toString()))
        player.prepare()
        player.playWhenReady = true
        idleUntil { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }

        assertTrue("state " + player.playbackState + " " + player.playerError, player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED)
        assertEquals(500L, player.duration)
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest)
        // The position asked from another thread.
        var position = -1L
        val poller = Thread { position = player.currentPosition }.apply { start() }
        idleUntil { !poller.isAlive }
        assertTrue(position >= 0)
        assertTrue(noisyReceiverRegistered())

        context.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(player.playWhenReady)
        assertFalse(noisyReceiverRegistered())
        assertNotNull(shadowOf(audioManager).lastAbandonedAudioFocusRequest)
        player.release()
    }

    private fun noisyReceiverRegistered() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .any { it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) }
}
