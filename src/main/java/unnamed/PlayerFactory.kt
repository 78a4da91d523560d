/*
 * Builds the AudioPlayer that AudioActivity plays its clips with: an ExoPlayer for the given
 * context, wrapped so that it holds audio focus and stops on becoming noisy.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

object PlayerFactory {

    class Builder(private val context: Context) {

        fun build(): AudioPlayer = AudioPlayer(context, ExoPlayer.Builder(context).build())
    }
}
