/*
 * Holds a master playlist and an ExoPlayer HLS media playlist together as two final references
 * fixed by the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

public final class PlaylistPair {

  public final HlsMultivariantPlaylist masterPlaylist;
  public final HlsMediaPlaylist mediaPlaylist;

  public PlaylistPair(HlsMultivariantPlaylist masterPlaylist, HlsMediaPlaylist mediaPlaylist) {
    this.masterPlaylist = masterPlaylist;
    this.mediaPlaylist = mediaPlaylist;
  }
}
