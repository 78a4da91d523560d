/*
 * A Player that forwards to an ExoPlayer and, while it is to play, holds audio focus (media usage,
 * music content, from AudioAttributesWrapper) and keeps a NoisyAudioRegistrar on: losing focus or
 * the audio becoming noisy (headphones pulled out) pauses it. stop and release give both up.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer

class AudioPlayer(context: Context, player: ExoPlayer) :
    ForwardingPlayer(player), NoisyAudioRegistrar.NoisyListener {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val noisyRegistrar = NoisyAudioRegistrar(context, Handler(player.applicationLooper), this)

    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributesWrapper.Builder()
                .setUsage2(AudioAttributes.USAGE_MEDIA)
                .setContentType2(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
                .toAudioAttributes()
        )
        .setOnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS ||
                focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
            ) {
                playWhenReady = false
            }
        }
        .build()

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            // Plays only when the system grants the focus.
            if (audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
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

    override fun stop() {
        super.stop()
        giveUpAudio()
    }

    override fun release() {
        giveUpAudio()
        super.release()
    }

    override fun onAudioBecomingNoisy() {
        playWhenReady = false
    }

    private fun giveUpAudio() {
        noisyRegistrar.setEnabled(false)
        audioManager.abandonAudioFocusRequest(focusRequest)
    }
}
