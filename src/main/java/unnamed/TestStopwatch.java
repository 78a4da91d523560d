package unnamed;

import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.junit.rules.TestWatcher;

/**
 * TestStopwatch is a rule that records test timings. By default it just records the time, but you can override started, succeeded, failed, skipped and
 * finished to act on the measured time.
 */
public abstract class TestStopwatch implements RuleWrapper {
    /**
     * Source of nanosecond timestamps.
     */
    public static class Clock {
        public long now() {
            return System.nanoTime();
        }
    }

    private final Clock clock;
    private volatile long startTime;
    private volatile long stopTime;

    /**
     * Creates a new instance using the system clock.
     */
    public TestStopwatch() {
        this(new Clock());
    }

    public TestStopwatch(Clock c) {
        clock = c;
    }

    // Marks the time as the start of the test and clears the stop time.
    private void markStart() {
        startTime = clock.now();
        stopTime = 0;
    }

    // Marks the time as the end of the test.
    private void markStop() {
        stopTime = clock.now();
    }

    /**
     * Returns the nanoseconds from the start of the test until it was stopped, or until now if it has not been stopped yet.
     */
    public static long elapsedNanos(final TestStopwatch sw) {
        return sw.computeElapsed();
    }

    private long computeElapsed() {
        if (startTime == 0L) throw new IllegalStateException("Test has not started");
        long endTime = stopTime;
        if (0L == endTime) endTime = clock.now();
        return endTime - startTime;
    }

    public long elapsedTime(TimeUnit timeUnit) {
        return timeUnit.convert(computeElapsed(), TimeUnit.NANOSECONDS);
    }

    /**
     * Starts timing.
     */
    public static void startTiming(final TestStopwatch sw) {
        sw.markStart();
    }

    /**
     * Call after startTiming(TestStopwatch) to stop timing.
     */
    public static void stopTiming(final TestStopwatch sw) {
        sw.markStop();
    }

    /**
     * Reports the elapsed time once the test finishes, whether passed, failed or skipped.
     *
     * @see #succeeded(long, Description)
     * @see #failed(long, Throwable, Description)
     * @see #skipped(long, AssumptionViolatedException, Description)
     */
    public void finished(long nanos, Description description) {
    }

    /**
     * Reports the elapsed time when the test succeeds.
     *
     * @see #finished(long, Description)
     * @see #failed(long, Throwable, Description)
     * @see #skipped(long, AssumptionViolatedException, Description)
     */
    public void succeeded(long nanos, Description description) {
    }

    /**
     * Reports the elapsed time when the test fails.
     *
     * @see #finished(long, Description)
     * @see #succeeded(long, Description)
     * @see #skipped(long, AssumptionViolatedException, Description)
     */
    public void failed(long nanos, Throwable e, Description description) {
    }

    /**
     * Reports the elapsed time when the test is skipped.
     *
     * @see #finished(long, Description)
     * @see #succeeded(long, Description)
     * @see #failed(long, Throwable, Description)
     */
    public void skipped(long nanos, AssumptionViolatedException e, Description description) {
    }

    @Override
    public final Statement wrap(final Statement l, final Description description) {
        return new StopwatchStatement().apply(l, description);
    }

    /**
     * Forwards test events to the stopwatch callbacks.
     */
    public class StopwatchStatement extends TestWatcher {
        private StopwatchStatement() {
            super();
        }

        @Override
        public void starting(final Description description) {
            startTiming(TestStopwatch.this);
        }

        @Override
        public void succeeded(final Description description) {
            stopTiming(TestStopwatch.this);
            TestStopwatch.this.succeeded(elapsedNanos(TestStopwatch.this), description);
        }

        @Override
        public void failed(final Throwable e, final Description description) {
            stopTiming(TestStopwatch.this);
            TestStopwatch.this.failed(elapsedNanos(TestStopwatch.this), e, description);
        }

        @Override
        public void skipped(final AssumptionViolatedException e, final Description description) {
            stopTiming(TestStopwatch.this);
            TestStopwatch.this.skipped(elapsedNanos(TestStopwatch.this), e, description);
        }

        @Override
        public void finished(final Description description) {
            TestStopwatch.this.finished(elapsedNanos(TestStopwatch.this), description);
        }
    }
}
