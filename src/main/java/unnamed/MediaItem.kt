/*
 * The media item that AudioActivity hands to AudioPlayer: ExoPlayer's MediaItem, made with
 * MediaItem.fromUri.
 */
package unnamed

typealias MediaItem = com.google.android.exoplayer2.MediaItem
