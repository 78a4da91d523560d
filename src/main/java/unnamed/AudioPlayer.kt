/*
 * A Player that forwards to an ExoPlayer and, while it is to play, holds audio focus (media usage,
 * music content, from AudioAttributesWrapper) and keeps a NoisyAudioRegistrar on: losing focus or
 * the audio becoming noisy (headphones pulled out) pauses it. stop and release give both up.
 * The position and state, stop and release, called from another thread, are run on the player's
 * thread, as ExoPlayer requires.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import java.util.concurrent.FutureTask

class AudioPlayer(context: Context, player: ExoPlayer) :
    ForwardingPlayer(player), NoisyAudioRegistrar.NoisyListener {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val playerHandler = Handler(player.applicationLooper)

    private val noisyRegistrar = NoisyAudioRegistrar(context, playerHandler, this)

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            playWhenReady = false
        }
    }

    private val focusRequest: AudioFocusRequest? = if (Build.VERSION.SDK_INT >= 26) {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesWrapper.Builder()
                    .setUsage2(AudioAttributes.USAGE_MEDIA)
                    .setContentType2(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                    .toAudioAttributes()
            )
            .setOnAudioFocusChangeListener(focusListener)
            .build()
    } else {
        null
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            // Plays only when the system grants the focus.
            if (requestFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                noisyRegistrar.setEnabled(true)
                super.setPlayWhenReady(true)
            }
        } else {
            super.setPlayWhenReady(false)
            giveUpAudio()
        }
    }

    override fun play() {
        playWhenReady = true
    }

    override fun pause() {
        playWhenReady = false
    }

    override fun getCurrentPosition(): Long = onPlayerThread { super.getCurrentPosition() }

    override fun getPlaybackState(): Int = onPlayerThread { super.getPlaybackState() }

    override fun stop() = onPlayerThread {
        super.stop()
        giveUpAudio()
    }

    override fun release() = onPlayerThread {
        giveUpAudio()
        super.release()
    }

    override fun onAudioBecomingNoisy() {
        playWhenReady = false
    }

    /** Runs block on the player's thread, waiting for it when called from another thread. */
    private fun <T> onPlayerThread(block: () -> T): T {
        if (Looper.myLooper() == applicationLooper) {
            return block()
        }
        val task = FutureTask(block)
        playerHandler.post(task)
        return task.get()
    }

    @Suppress("DEPRECATION")
    private fun requestFocus(): Int = if (focusRequest != null) {
        audioManager.requestAudioFocus(focusRequest)
    } else {
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    @Suppress("DEPRECATION")
    private fun giveUpAudio() {
        noisyRegistrar.setEnabled(false)
        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(focusListener)
        }
    }
}
