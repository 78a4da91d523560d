/*
 * An abstract Timeline that passes each query overridden here to a wrapped Timeline, so a subclass
 * overrides only the answers it changes and inherits the rest. Counts, index navigation under
 * repeat and shuffle modes, window and period lookups and period uids all reach the wrapped
 * instance unchanged, including the Window or Period objects the caller supplies to be filled.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingTimeline extends Timeline {

   /**
    * Public and final so subclasses and callers can read it; it is stored without a null check.
    */
   public final Timeline timeline;

   public ForwardingTimeline(Timeline timeline) {
      this.timeline = timeline;
   }

   @Override
   public int getWindowCount() {
      return timeline.getWindowCount();
   }

   @Override
   public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
   }

   @Override
   public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
   }

   @Override
   public int getLastWindowIndex(boolean shuffleModeEnabled) {
      return timeline.getLastWindowIndex(shuffleModeEnabled);
   }

   @Override
   public int getFirstWindowIndex(boolean shuffleModeEnabled) {
      return timeline.getFirstWindowIndex(shuffleModeEnabled);
   }

   @Override
   public Timeline.Window getWindow(
      int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
      return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
   }

   @Override
   public int getPeriodCount() {
      return timeline.getPeriodCount();
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      return timeline.getIndexOfPeriod(uid);
   }

   @Override
   public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
      return timeline.getPeriod(periodIndex, period, setIds);
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      return timeline.getUidOfPeriod(periodIndex);
   }
}
