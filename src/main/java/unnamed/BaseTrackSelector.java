/*
 * Maps each track group of a period to at most one renderer and records every renderer's per-track
 * format support, then leaves the actual choice of tracks to subclasses. selectTracks asks each
 * RendererCapabilities how well it handles every format, assigns groups via findRenderer, and
 * packs the result into a MappedTrackInfo. It then calls the abstract createTrackSelections and
 * uses buildTracks to summarize all groups with their support and selection flags, returning
 * everything in a TrackSelectorResult whose info object is the MappedTrackInfo. Groups that no
 * renderer supports go to an extra slot and are exposed as unmapped groups. onInfoChanged casts
 * whatever info it receives to MappedTrackInfo and keeps it for getInfo.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Tracks;

public abstract class BaseTrackSelector extends TrackSelector {
    /**
     * View of one mapping: for renderer r, rendererTrackGroups[r] holds its groups and
     * rendererFormatSupports[r][g][t] the raw capability flags of track t in group g. The
     * constructor keeps the passed arrays as they are without copying. The RENDERER_SUPPORT
     * constants rise from worse to better, which the Math.max calls below rely on.
     */
    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS = 2;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        private final String[] rendererNames;
        private final int rendererCount;
        private final TrackGroupArray[] rendererTrackGroups;
        private final int[][][] rendererFormatSupports;
        private final TrackGroupArray unmappedTrackGroups;
        private final int[] rendererMixedMimeTypeAdaptiveSupports;
        private final int[] rendererTrackTypes;

        public MappedTrackInfo(String[] rendererNames, int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups, int[] rendererMixedMimeTypeAdaptiveSupports, int[][][] rendererFormatSupports, TrackGroupArray unmappedTrackGroups) {
            this.rendererNames = rendererNames;
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
            this.rendererFormatSupports = rendererFormatSupports;
            this.rendererMixedMimeTypeAdaptiveSupports = rendererMixedMimeTypeAdaptiveSupports;
            this.unmappedTrackGroups = unmappedTrackGroups;
            // The renderer count is taken from the track types array; the other per-renderer
            // arrays are indexed on the assumption that they are at least this long.
            this.rendererCount = rendererTrackTypes.length;
        }

        /**
         * Rates adaptation over only the tracks whose format is handled, or also exceeds
         * capabilities when asked. For example, format supports [4, 1, 3] give indices [0] without
         * exceeded tracks and [0, 2] with them.
         */
        public int getAdaptiveSupport(int rendererIndex, int groupIndex, boolean includeCapabilitiesExceededTracks) {
            int trackCount = rendererTrackGroups[rendererIndex].get(groupIndex).length;
            int[] adaptiveIndices = new int[trackCount];
            int count = 0;
            for (int i = 0; i < trackCount; i++) {
                int fixedSupport = getTrackFormatSupport(rendererIndex, groupIndex, i);
                // 4: format handled, 3: format exceeds capabilities
                if (fixedSupport == 4 || (includeCapabilitiesExceededTracks && fixedSupport == 3)) {
                    adaptiveIndices[count++] = i;
                }
            }
            // If no track matched, getTrackSupport receives an empty array, its loop never runs,
            // and it returns its starting value 16.
            adaptiveIndices = Arrays.copyOf(adaptiveIndices, count);
            return getTrackSupport(rendererIndex, groupIndex, adaptiveIndices);
        }

        public int getRendererType(int rendererIndex) {
            return rendererTrackTypes[rendererIndex];
        }

        public TrackGroupArray getUnmappedTrackGroups() {
            return unmappedTrackGroups;
        }

        public int getRendererCount() {
            return rendererCount;
        }

        public TrackGroupArray getRendererTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }

        /**
         * The result is the lowest adaptive support among the given tracks, further capped by the
         * renderer's mixed-MIME support when their sample MIME types differ. Each track is
         * compared only with the first track's type, using null-safe equality.
         */
        public int getTrackSupport(int rendererIndex, int groupIndex, int[] trackIndices) {
            int handledTrackCount = 0;
            // Start from seamless adaptation and lower it per track
            int bestTrackSupport = 16;
            boolean multipleMimeTypes = false;
            String firstSampleMimeType = null;
            for (int trackIndex : trackIndices) {
                String sampleMimeType = rendererTrackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex).sampleMimeType;
                boolean sameMimeType;
                // The post-increment makes only the first track the reference MIME type; later
                // tracks take the comparison branch.
                if (handledTrackCount++ == 0) {
                    firstSampleMimeType = sampleMimeType;
                    sameMimeType = true;
                } else {
                    sameMimeType = Util.areEqual(firstSampleMimeType, sampleMimeType);
                }
                multipleMimeTypes |= !sameMimeType;
                bestTrackSupport = Math.min(bestTrackSupport,
                        RendererCapabilities.getAdaptiveSupport(rendererFormatSupports[rendererIndex][groupIndex][trackIndex]));
            }
            return multipleMimeTypes ? Math.min(bestTrackSupport, rendererMixedMimeTypeAdaptiveSupports[rendererIndex])
                    : bestTrackSupport;
        }

        public String getRendererName(int rendererIndex) {
            return rendererNames[rendererIndex];
        }

        /**
         * Returns PLAYABLE as soon as any track's format is handled; otherwise the best of
         * UNSUPPORTED (1) and EXCEEDS_CAPABILITIES (2). A renderer with no tracks stays at
         * NO_TRACKS (0).
         */
        public int getRendererSupport(int rendererIndex) {
            int[][] rendererTrackGroupSupport = rendererFormatSupports[rendererIndex];
            int bestRendererSupport = 0;
            for (int[] trackGroupSupport : rendererTrackGroupSupport) {
                for (int trackSupport : trackGroupSupport) {
                    int trackSupportLevel;
                    switch (RendererCapabilities.getFormatSupport(trackSupport)) {
                        case 0:
                        case 1:
                        case 2:
                            trackSupportLevel = RENDERER_SUPPORT_UNSUPPORTED_TRACKS;
                            break;
                        case 3:
                            trackSupportLevel = RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS;
                            break;
                        case 4:
                            // A playable track is the best possible result
                            return RENDERER_SUPPORT_PLAYABLE_TRACKS;
                        default:
                            // Format support outside 0 to 4 breaks the expected range and aborts
                            // the call.
                            throw new IllegalStateException();
                    }
                    bestRendererSupport = Math.max(bestRendererSupport, trackSupportLevel);
                }
            }
            return bestRendererSupport;
        }

        public int getTrackFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
            return RendererCapabilities.getFormatSupport(
                    rendererFormatSupports[rendererIndex][groupIndex][trackIndex]);
        }

        /**
         * Best getRendererSupport over all renderers of the given track type; 0 when no renderer
         * has that type.
         */
        public int getTrackTypeSupport(int trackType) {
            int bestRendererSupport = 0;
            for (int i = 0; i < rendererCount; i++) {
                if (rendererTrackTypes[i] == trackType) {
                    bestRendererSupport = Math.max(bestRendererSupport, getRendererSupport(i));
                }
            }
            return bestRendererSupport;
        }
    }

    /**
     * Null until onInfoChanged has been given non-null info.
     */
    @Nullable
    private MappedTrackInfo currentInfo;

    /**
     * The cast throws ClassCastException if the info is of any other type.
     */
    @Override
    public final void onInfoChanged(@Nullable Object info) {
        currentInfo = (MappedTrackInfo) info;
    }


    @Override
    public final TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups, MediaSource.MediaPeriodId periodId, Timeline timeline)
            throws ExoPlaybackException {
        // Arrays get one extra slot at index rendererCapabilities.length for groups that no
        // renderer supports; findRenderer returns that index when none fits.
        int[] rendererTrackGroupCounts = new int[rendererCapabilities.length + 1];
        TrackGroup[][] rendererTrackGroups = new TrackGroup[rendererCapabilities.length + 1][];
        int[][][] rendererFormatSupports = new int[rendererCapabilities.length + 1][][];
        for (int i = 0; i < rendererTrackGroups.length; i++) {
            // Each row is sized for the worst case, where every group goes to that renderer; the
            // loop after the mapping trims the rows to the real counts.
            rendererTrackGroups[i] = new TrackGroup[trackGroups.length];
            rendererFormatSupports[i] = new int[trackGroups.length][];
        }
        // Holds each renderer's supportsMixedMimeTypeAdaptation value, indexed like
        // rendererCapabilities.
        int[] rendererMixedMimeTypeAdaptationSupport = getRendererTrackTypes(rendererCapabilities);
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            // Associate the group to a preferred renderer.
            boolean preferUnassociatedRenderer =
                    MimeTypes.getTrackType(group.getFormat(0).sampleMimeType)
                            == 5;

            // Only the group's first format decides the flag; for track type 5, findRenderer
            // breaks ties toward a renderer that has no group yet.
            int rendererIndex = findRenderer(rendererCapabilities, group,
                    rendererTrackGroupCounts, preferUnassociatedRenderer);
            // Associate the group to the preferred renderer.
            int[] rendererFormatSupport =
                    rendererIndex == rendererCapabilities.length
                            ? new int[group.length]
                            : getFormatSupports(rendererCapabilities[rendererIndex], group);
            // The renderer's current count is both the slot for this group and, after the
            // increment, the value findRenderer reads to tell whether a renderer already has a
            // group.
            int trackGroupIndex = rendererTrackGroupCounts[rendererIndex];
            rendererTrackGroups[rendererIndex][trackGroupIndex] = group;
            rendererFormatSupports[rendererIndex][trackGroupIndex] = rendererFormatSupport;
            rendererTrackGroupCounts[rendererIndex]++;
        }

        TrackGroupArray[] rendererTrackGroupArrays =
                new TrackGroupArray[rendererCapabilities.length];
        String[] rendererNames = new String[rendererCapabilities.length];
        int[] rendererTrackTypes = new int[rendererCapabilities.length];
        for (int i = 0; i < rendererCapabilities.length; i++) {
            int rendererTrackGroupCount = rendererTrackGroupCounts[i];
            // Trims each renderer's row to the groups actually assigned, dropping the unused null
            // tail.
            rendererTrackGroupArrays[i] = new TrackGroupArray(
                    Util.nullSafeArrayCopy(rendererTrackGroups[i], rendererTrackGroupCount));
            rendererFormatSupports[i] =
                    Util.nullSafeArrayCopy(rendererFormatSupports[i], rendererTrackGroupCount);
            rendererNames[i] = rendererCapabilities[i].getName();
            rendererTrackTypes[i] = rendererCapabilities[i].getTrackType();
        }
        // Groups in the extra slot become the unmapped groups of MappedTrackInfo.
        int unassociatedTrackGroupCount = rendererTrackGroupCounts[rendererCapabilities.length];
        TrackGroupArray unassociatedAudioGroups =
                new TrackGroupArray(
                        Util.nullSafeArrayCopy(
                                rendererTrackGroups[rendererCapabilities.length],
                                unassociatedTrackGroupCount));
        MappedTrackInfo mappedTrackInfo =
                new MappedTrackInfo(
                        rendererNames,
                        rendererTrackTypes,
                        rendererTrackGroupArrays,
                        rendererMixedMimeTypeAdaptationSupport,
                        rendererFormatSupports,
                        unassociatedAudioGroups);

        // buildTracks reads result.second by renderer index and allows null entries, so subclasses
        // are expected to return one entry per renderer.
        Pair<RendererConfiguration[], ExoTrackSelection[]> result =
                createTrackSelections(
                        mappedTrackInfo,
                        rendererFormatSupports,
                        rendererMixedMimeTypeAdaptationSupport,
                        periodId,
                        timeline);
        return new TrackSelectorResult(
                result.first,
                result.second,
                buildTracks(mappedTrackInfo, result.second),
                mappedTrackInfo);
    }

    /**
     * Emits one Tracks.Group per mapped group, in renderer order and then group order. A track is
     * marked selected only if that renderer's selection is on this exact group and contains the
     * track's index.
     */
    private static Tracks buildTracks(MappedTrackInfo mappedTrackInfo, ExoTrackSelection[] selections) {
        List<Tracks.Group> groups = new ArrayList<>();
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getRendererTrackGroups(rendererIndex);
            ExoTrackSelection selection = selections[rendererIndex];
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup group = trackGroups.get(groupIndex);
                int[] trackSupport = new int[group.length];
                boolean[] selected = new boolean[group.length];
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    trackSupport[trackIndex] = mappedTrackInfo.getTrackFormatSupport(rendererIndex, groupIndex, trackIndex);
                    selected[trackIndex] = selection != null && selection.getTrackGroup().equals(group)
                            && selection.indexOf(trackIndex) != C.INDEX_UNSET;
                }
                // Adaptive support here leaves out tracks that exceed capabilities.
                boolean adaptiveSupported = mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false)
                        != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
                groups.add(new Tracks.Group(group, adaptiveSupported, trackSupport, selected));
            }
        }
        // Groups no renderer takes are listed as unsupported and unselected.
        TrackGroupArray unmappedGroups = mappedTrackInfo.getUnmappedTrackGroups();
        for (int groupIndex = 0; groupIndex < unmappedGroups.length; groupIndex++) {
            TrackGroup group = unmappedGroups.get(groupIndex);
            groups.add(new Tracks.Group(group, false, new int[group.length], new boolean[group.length]));
        }
        return new Tracks(groups);
    }


    /**
     * Subclasses get both the MappedTrackInfo and its raw arrays; rendererFormatSupports still
     * carries an untrimmed trailing row for the extra slot.
     */
    public abstract Pair<RendererConfiguration[], ExoTrackSelection[]> createTrackSelections(
            MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptionSupports,
            MediaSource.MediaPeriodId periodId,
            Timeline timeline)
            throws ExoPlaybackException;

    /**
     * Scores each renderer by the highest format support it gives any track in the group and keeps
     * the first renderer with a strictly higher score. If no score rises above 0, it returns
     * rendererCapabilities.length, the extra slot. For example, with scores [4, 4], renderer 0
     * already holding a group and the flag set, renderer 0 is chosen first and then replaced by
     * the unused renderer 1.
     */
    private static int findRenderer(
            RendererCapabilities[] rendererCapabilities,
            TrackGroup group,
            int[] rendererSupportedTrackCounts,
            boolean preferUnassociatedRenderer)
            throws ExoPlaybackException {
        int bestRendererIndex = rendererCapabilities.length;
        boolean rendererAlreadyAssociatedWithAnotherGroup = false;
        int bestGroupSupportedTrackCount = 0;
        for (int rendererIndex = 0; rendererIndex < rendererCapabilities.length; rendererIndex++) {
            RendererCapabilities rendererCapability = rendererCapabilities[rendererIndex];
            // Holds the maximum support level seen across the group's tracks.
            int rendererSupportedTrackCount = 0;
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                int suppport = rendererCapability.supportsFormat(group.getFormat(trackIndex));
                int trackSupport = RendererCapabilities.getFormatSupport(suppport);
                rendererSupportedTrackCount = Math.max(rendererSupportedTrackCount, trackSupport);
            }
            // A nonzero running count from selectTracks means this renderer already received an
            // earlier group.
            boolean rendererAssociatedWithAnotherGroup = rendererSupportedTrackCounts[rendererIndex] != 0;
            if (rendererSupportedTrackCount > bestGroupSupportedTrackCount
                    || (rendererSupportedTrackCount == bestGroupSupportedTrackCount
                    && preferUnassociatedRenderer
                    && rendererAlreadyAssociatedWithAnotherGroup
                    && !rendererAssociatedWithAnotherGroup)) {
                bestRendererIndex = rendererIndex;
                bestGroupSupportedTrackCount = rendererSupportedTrackCount;
                rendererAlreadyAssociatedWithAnotherGroup = rendererAssociatedWithAnotherGroup;
            }
        }
        return bestRendererIndex;
    }

    /**
     * Keeps the raw supportsFormat flags; MappedTrackInfo later extracts their format and adaptive
     * parts.
     */
    private static int[] getFormatSupports(RendererCapabilities rendererCapability, TrackGroup group)
            throws ExoPlaybackException {
        int[] support = new int[group.length];
        for (int i = 0; i < group.length; i++) {
            support[i] = rendererCapability.supportsFormat(group.getFormat(i));
        }
        return support;
    }

    private static int[] getRendererTrackTypes(RendererCapabilities[] rendererCapabilities)
            throws ExoPlaybackException {
        int rendererCount = rendererCapabilities.length;
        int[] rendererTrackTypes = new int[rendererCount];
        for (int i = 0; i < rendererCount; i++) {
            rendererTrackTypes[i] = rendererCapabilities[i].supportsMixedMimeTypeAdaptation();
        }
        return rendererTrackTypes;
    }

    /**
     * Returns whatever onInfoChanged last stored.
     */
    @Nullable
    public final MappedTrackInfo getInfo() {
        return currentInfo;
    }
}
