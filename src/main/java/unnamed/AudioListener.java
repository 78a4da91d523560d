package unnamed;

@Deprecated
public interface AudioListener {
  /**
   * Called when skipping silences is enabled or disabled in the audio stream.
   *
   * @param skipSilenceEnabled Whether skipping silences in the audio stream is enabled.
   */
  default void onSkipSilenceChanged(boolean skipSilenceEnabled) {}

  /**
   * Called when the audio session ID changes.
   *
   * @param audioSessionId The audio session ID.
   */
  default void onAudioSessionIdChanged(int audioSessionId) {}

  /**
   * Called when the audio attributes change.
   *
   * @param audioAttributes The audio attributes.
   */
  default void onAudioAttributesChanged(AudioAttributesWrapper audioAttributes){}

  /**
   * Called when the volume changes.
   *
   * @param volume The new volume.
   */
  default void onVolumeChanged(float volume) {}
}
