package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** A listener for changes to the {@link Cue Cues} being presented. */
public interface CueListener {

  /**
   * Called when there is a change in the {@link Cue Cues}.
   *
   * @param cues The {@link Cue Cues}.
   */
  void onCuesChanged(List<Cue> cues);
}
