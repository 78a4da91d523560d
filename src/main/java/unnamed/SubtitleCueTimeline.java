/*
 * Answers subtitle queries from two parallel lists: cueTimesUs is searched, and the cue list at
 * the matching index is returned.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

public final class SubtitleCueTimeline implements Subtitle {
    private final List<List<Cue>> cues;
    private final List<Long> cueTimesUs;

    public SubtitleCueTimeline(final List<List<Cue>> cues, final List<Long> cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public long getEventTime(final int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.cueTimesUs.size());
        return this.cueTimesUs.get(index);
    }

    @Override
    public int getNextEventTimeIndex(final long timeUs) {
        final int index = Util.binarySearchCeil(this.cueTimesUs, timeUs, false, false);
        // A search index equal to the list size means no stored time qualifies, and it becomes -1.
        final int result = (index < this.cueTimesUs.size()) ? index : -1;
        return result;
    }

    @Override
    public int getEventTimeCount() {
        return this.cueTimesUs.size();
    }

    @Override
    public List<Cue> getCues(final long timeUs) {
        final int index = Util.binarySearchFloor(this.cueTimesUs, timeUs, true, false);
        // A -1 index yields an empty list instead of indexing cues. Any other index selects the
        // cue list paired with that time, so cues needs at least as many entries as cueTimesUs.
        if (index == -1) {
            return Collections.emptyList();
        }
        return this.cues.get(index);
    }
}
