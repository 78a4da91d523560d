/*
 * The BaseTrackSelector that picks, for each renderer, the first track of its mapped groups that
 * the renderer handles; a renderer with no such track stays off.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;

public final class FirstTrackSelector extends BaseTrackSelector {

  @Override
  public Pair<RendererConfiguration[], ExoTrackSelection[]> createTrackSelections(
      MappedTrackInfo mappedTrackInfo,
      int[][][] rendererFormatSupports,
      int[] rendererMixedMimeTypeAdaptionSupports,
      MediaSource.MediaPeriodId periodId,
      Timeline timeline) {
    int rendererCount = mappedTrackInfo.getRendererCount();
    RendererConfiguration[] configurations = new RendererConfiguration[rendererCount];
    ExoTrackSelection[] selections = new ExoTrackSelection[rendererCount];
    for (int renderer = 0; renderer < rendererCount; renderer++) {
      TrackGroupArray groups = mappedTrackInfo.getRendererTrackGroups(renderer);
      for (int group = 0; group < groups.length && selections[renderer] == null; group++) {
        for (int track = 0; track < groups.get(group).length; track++) {
          if (mappedTrackInfo.getTrackFormatSupport(renderer, group, track) == C.FORMAT_HANDLED) {
            selections[renderer] = new FixedTrackSelection(groups.get(group), track);
            configurations[renderer] = RendererConfiguration.DEFAULT;
            break;
          }
        }
      }
    }
    return Pair.create(configurations, selections);
  }
}
