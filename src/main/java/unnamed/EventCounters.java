/*
 * Collects ad and session counters in a mutable Builder and copies them into an EventCounters
 * snapshot. Callers chain recordEvent, recordOutcome, the increment methods and addTotalDuration
 * in any order, then call build, which pushes every field through the public static setters.
 * Because those setters are public, any code can still change a built instance afterwards, so the
 * snapshot is only as fixed as its callers keep it.
 */
package unnamed;

public class EventCounters {

    private long loadCount;
    private long launchCount;
    private long pauseCount;
    private long tapCount;
    private long stepCount;

    private long totalDuration;
    private long startTime;
    private long skipCount;
    private long clickCount;
    private long closeCount;
    private long impressionCount;
    private long errorCount;
    private long retryCount;

    /**
     * Every counter starts at zero and grows by one per call, except totalDuration, which adds the
     * given amount; startTime is replaced, not added. Long overflow wraps silently past
     * Long.MAX_VALUE.
     */
    public static class Builder {
        private long loadCount;
        private long launchCount;
        private long pauseCount;
        private long tapCount;
        private long stepCount;

        private long totalDuration;
        private long startTime;
        private long skipCount;
        private long clickCount;
        private long closeCount;
        private long impressionCount;
        private long errorCount;
        private long retryCount;

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * Maps a code to one of four counters: 1 launch, 2 pause, 3 tap, 4 step. Any other code,
         * including 0 or a negative one, throws IllegalArgumentException before anything is
         * counted, so a failed call leaves the builder unchanged. For example, recordEvent(3)
         * twice and then recordEvent(1) gives tapCount 2 and launchCount 1.
         */
        public Builder recordEvent(int eventType) {
            switch (eventType) {
                case 1:
                    launchCount++;
                    break;
                case 2:
                    pauseCount++;
                    break;
                case 3:
                    tapCount++;
                    break;
                case 4:
                    stepCount++;
                    break;
                default:
                    throw new IllegalArgumentException(
                            "delta should be a delta to a whole object. "
                                    + eventType + " cannot be a whole object");
            }
            return this;
        }

        /**
         * Negative durations are accepted and lower the total; for example, adding 500 and then
         * -200 leaves 300.
         */
        public Builder addTotalDuration(long duration) {
            this.totalDuration += duration;
            return this;
        }

        public Builder incrementImpression() {
            impressionCount++;
            return this;
        }

        public Builder incrementClick() {
            clickCount++;
            return this;
        }

        public Builder incrementError() {
            errorCount++;
            return this;
        }

        /**
         * Uses its own code table, separate from recordEvent: 1 load, 2 skip, 3 close, 4 retry.
         * The same code therefore means different counters in the two methods; 2 counts a pause
         * there but a skip here. Other codes throw IllegalArgumentException and count nothing.
         */
        public Builder recordOutcome(int outcomeType) {
            switch (outcomeType) {
                case 1:
                    loadCount++;
                    break;
                case 2:
                    skipCount++;
                    break;
                case 3:
                    closeCount++;
                    break;
                case 4:
                    retryCount++;
                    break;
                default:
                    throw new IllegalArgumentException(
                            outcomeType + " cannot be a whole object");
            }
            return this;
        }

        /**
         * Copies the current values into a new instance. Because they are primitive longs, later
         * calls on this builder do not reach an object already built, and the builder can be
         * reused to build further snapshots that keep accumulating.
         */
        public EventCounters build() {
            EventCounters obj = new EventCounters();
            assignStartTime(obj, startTime);
            setTotalDuration(obj, totalDuration);
            setLoadCount(obj, loadCount);
            setSkipCount(obj, skipCount);
            setCloseCount(obj, closeCount);
            setRetryCount(obj, retryCount);
            setErrorCount(obj, errorCount);
            setImpressionCount(obj, impressionCount);
            setLaunchCount(obj, launchCount);
            setPauseCount(obj, pauseCount);
            setTapCount(obj, tapCount);
            setStepCount(obj, stepCount);
            setClickCount(obj, clickCount);

            return obj;
        }
    }

    /**
     * These static setters write straight into the given instance with no checks; a null obj
     * throws NullPointerException.
     */
    public static void assignStartTime(EventCounters obj, long startTime) {
        obj.startTime = startTime;
    }

    public static void setImpressionCount(EventCounters obj, long impressionCount) {
        obj.impressionCount = impressionCount;
    }

    public static void setLoadCount(EventCounters obj, long loadCount) {
        obj.loadCount = loadCount;
    }

    public static void setPauseCount(EventCounters obj, long pauseCount) {
        obj.pauseCount = pauseCount;
    }

    public static void setLaunchCount(EventCounters obj, long launchCount) {
        obj.launchCount = launchCount;
    }

    public static void setErrorCount(EventCounters obj, long errorCount) {
        obj.errorCount = errorCount;
    }

    public static void setTapCount(EventCounters obj, long tapCount) {
        obj.tapCount = tapCount;
    }

    public static void setSkipCount(EventCounters obj, long skipCount) {
        obj.skipCount = skipCount;
    }

    public static void setTotalDuration(EventCounters obj, long totalDuration) {
        obj.totalDuration = totalDuration;
    }

    public static void setStepCount(EventCounters obj, long stepCount) {
        obj.stepCount = stepCount;
    }

    public static void setClickCount(EventCounters obj, long clickCount) {
        obj.clickCount = clickCount;
    }

    public static void setCloseCount(EventCounters obj, long closeCount) {
        obj.closeCount = closeCount;
    }

    public static void setRetryCount(EventCounters obj, long retryCount) {
        obj.retryCount = retryCount;
    }

    public long getCloseCount() {
        return closeCount;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getLoadCount() {
        return loadCount;
    }

    public long getRetryCount() {
        return retryCount;
    }

    public long getTapCount() {
        return tapCount;
    }

    public long getLaunchCount() {
        return launchCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getErrorCount() {
        return errorCount;
    }

    public long getImpressionCount() {
        return impressionCount;
    }

    public long getStepCount() {
        return stepCount;
    }

    public long getPauseCount() {
        return pauseCount;
    }

    public long getSkipCount() {
        return skipCount;
    }

    public long getClickCount() {
        return clickCount;
    }
}
