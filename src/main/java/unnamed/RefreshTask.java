/*
 * Drives a GifDrawable's timing: it asks the drawable's policy for the next delay, reschedules
 * itself on the drawable's executor, and posts handler messages that advance the drawable.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class RefreshTask extends BaseTask {

  public RefreshTask(GifDrawable gifDrawable) {
    super(gifDrawable);
  }

  @Override public void doRun() {
    long nextDelay = gifDrawable.policy.nextDelay(gifDrawable.intervalKey);
    // A negative delay stops the animation by clearing running and setting nextRunTime to
    // Long.MIN_VALUE.
    if (nextDelay >= 0) {
      gifDrawable.nextRunTime = SystemClock.uptimeMillis() + nextDelay;
      if (gifDrawable.isVisible() && gifDrawable.running && !gifDrawable.paused) {
        gifDrawable.executor.remove(this);
        gifDrawable.future = gifDrawable.executor.schedule(this, nextDelay, TimeUnit.MILLISECONDS);
      }
      // When frames are pending and the current index is the policy's last (count 10 gives index
      // 9), a message is queued for nextRunTime.
      if (!gifDrawable.pending.isEmpty() && gifDrawable.currentIndex() == gifDrawable.policy.count() - 1) {
        gifDrawable.handler.sendEmptyMessageAtTime(gifDrawable.nextMessageId(), gifDrawable.nextRunTime);
      }
    } else {
      gifDrawable.nextRunTime = Long.MIN_VALUE;
      gifDrawable.running = false;
    }

    // Message -1 is posted at time 0, so it runs as soon as possible; the hasMessages check
    // prevents queuing duplicates.
    if (gifDrawable.isVisible() && !gifDrawable.handler.hasMessages(-1)) {
      gifDrawable.handler.sendEmptyMessageAtTime(-1, 0L);
    }
  }
}
