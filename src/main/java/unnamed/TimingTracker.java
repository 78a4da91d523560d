/*
 * Stores SystemClock.elapsedRealtime() readings in separate fields, one per record method, and
 * derives durations by subtracting one stored mark from another, clamped at zero. The record and
 * get methods share only these fields. A duration means something only after both of its marks
 * were recorded: an unset field stays 0, and a start recorded after its end yields 0, not a
 * negative value. Field names do not always match the method that writes them; recordWindowEnd
 * fills fallbackSample and recordFallbackSample fills windowEnd, so pair methods by field. Each
 * method also times its own body with System.currentTimeMillis() and prints the difference only
 * above a fixed constant, which never changes a stored or returned value.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Records elapsed-realtime marks and reports the non-negative intervals between them.
 */
public class TimingTracker {
    /**
     * Start of the interval that getLapDuration reports; set by recordLapStart and 0 until then.
     */
    private long lapStart;
    /**
     * End mark for getSampleDuration, written by recordSpanEnd.
     */
    private long spanEnd;
    /**
     * Written by recordCycleStart; getCycleDuration subtracts prevSample from it.
     */
    private long cycleStart;
    /**
     * Start of getTickDuration, set by recordSampleStart.
     */
    private long sampleStart;
    /**
     * Written by recordWindowEnd; getLatestSample and getPrevDuration use it in place of
     * lastSample when lastSample gives no usable value.
     */
    private long fallbackSample;
    /**
     * Written by recordStartMarkAlt; start of getSampleDuration.
     */
    private long startMark;
    /**
     * Start of getWindowDuration, set by recordSpanStart.
     */
    private long spanStart;
    private long phaseEnd;
    /**
     * Caller-supplied value, not a clock reading: set by setBaseMillis and returned unchanged by
     * getMarkEnd.
     */
    private long baseMillis;
    /**
     * Set by recordCycleEnd; getCycleLength subtracts it from markEnd.
     */
    private long cycleEnd;
    /**
     * Set by recordTickEnd; end of getLapDuration.
     */
    private long tickEnd;

    private long markEnd;
    private long prevSample;
    /**
     * Written by recordFallbackSample; end of getWindowDuration.
     */
    private long windowEnd;
    /**
     * 0 until recordLastSample runs, and both getLatestSample and getPrevDuration treat that case
     * specially.
     */
    private long lastSample;

    private long totalElapsed;
    /**
     * Written by recordStartMark; getTickStart returns it and getPrevDuration measures from it.
     */
    private long tickStart;
    private long phaseStart;
    private long lapEnd;

    /**
     * Returns lastSample, or fallbackSample when lastSample is still 0; if neither was recorded
     * the result is 0.
     */
    public long getLatestSample() {
        long operationStartMs = System.currentTimeMillis();

        long actualStart = lastSample;
        // Zero is the field's initial value, so it is read as "no sample yet".
        if (actualStart == 0) {
            actualStart  = fallbackSample;
        }

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;


    }

    /**
     * Time from recordLapStart to recordTickEnd. Example: lapStart 1000 and tickEnd 1450 give 450.
     */
    public long getLapDuration() {
        long operationStartMs = System.currentTimeMillis();

        long zeroBound = 0;
        long actualEnd = tickEnd;
        long actualStart = lapStart;
        // The clamp hides reversed or missing marks: tickEnd 900 with lapStart 1000 gives -100, so
        // 0 is returned, and tickEnd still 0 also gives 0.
        actualStart = Math.max(zeroBound, actualEnd - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;


    }

    /**
     * Interval from spanStart (recordSpanStart) to windowEnd, which recordFallbackSample writes,
     * clamped at zero.
     */
    public long getWindowDuration() {
        long operationStartMs = System.currentTimeMillis();

        long zeroBound;
        long actualStart;
        long actualEnd;
        zeroBound = 0;
        actualEnd = windowEnd;
        actualStart = spanStart;
        actualStart = Math.max(zeroBound, actualEnd - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;


    }

    /**
     * Stores the argument unchanged for getMarkEnd to return; no clock is read.
     */
    public void setBaseMillis(long actualStart) {
        long operationStartMs = System.currentTimeMillis();

        baseMillis = actualStart;

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Captures tickStart, the base that getPrevDuration measures from and getTickStart returns.
     */
    public void recordStartMark() {
        long operationStartMs = System.currentTimeMillis();

        tickStart = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * End mark for getPhaseDuration; record it after recordPhaseStart or the duration clamps to 0.
     */
    public void recordPhaseEnd() {
        long operationStartMs = System.currentTimeMillis();

        phaseEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Writes fallbackSample, not windowEnd; that value backs getLatestSample and getPrevDuration
     * when lastSample is unusable.
     */
    public void recordWindowEnd() {
        long operationStartMs = System.currentTimeMillis();

        fallbackSample = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Start mark for getPhaseDuration.
     */
    public void recordPhaseStart() {
        long operationStartMs = System.currentTimeMillis();

        phaseStart = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Sets cycleEnd, which getCycleLength subtracts from markEnd, so it serves as the start of
     * that interval.
     */
    public void recordCycleEnd() {
        long operationStartMs = System.currentTimeMillis();

        cycleEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Sets cycleStart, the end point of getCycleDuration, which is measured back to prevSample.
     */
    public void recordCycleStart() {
        long operationStartMs = System.currentTimeMillis();

        cycleStart = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Sets markEnd, the end point of getCycleLength; getMarkEnd does not read it.
     */
    public void recordMarkEnd() {
        long operationStartMs = System.currentTimeMillis();

        markEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Sets lapEnd, the end of getTickDuration, not of getLapDuration.
     */
    public void recordLapEnd() {
        long operationStartMs = System.currentTimeMillis();

        lapEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Once lastSample is later than tickStart, getPrevDuration stops falling back to
     * fallbackSample.
     */
    public void recordLastSample() {
        long operationStartMs = System.currentTimeMillis();

        lastSample = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    public void recordSampleStart() {
        long operationStartMs = System.currentTimeMillis();

        sampleStart = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * spanEnd minus startMark, clamped at zero; startMark 200 and spanEnd 950 give 750.
     */
    public long getSampleDuration() {
        long operationStartMs = System.currentTimeMillis();

        long zeroBound;
        long actualEnd;
        long actualStart;
        zeroBound = 0;
        actualEnd = spanEnd;
        actualStart = startMark;
        actualStart = Math.max(zeroBound, actualEnd - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;
    }

    /**
     * Start mark for getLapDuration, paired with recordTickEnd.
     */
    public void recordLapStart() {
        long operationStartMs = System.currentTimeMillis();

        lapStart = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Sets prevSample, the start point that getCycleDuration subtracts.
     */
    public void recordPrevSample() {
        long operationStartMs = System.currentTimeMillis();

        prevSample = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Writes windowEnd, the end of getWindowDuration; fallbackSample itself is written by
     * recordWindowEnd.
     */
    public void recordFallbackSample() {
        long operationStartMs = System.currentTimeMillis();

        windowEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Measures from tickStart to lastSample, or to fallbackSample when that span is not positive,
     * then clamps the result to zero.
     */
    public long getPrevDuration() {
        long operationStartMs = System.currentTimeMillis();

        long zeroBound = 0;
        long actualEnd = lastSample;
        long startBase = tickStart;
        // Example: tickStart 5000 and lastSample 5300 give 300. With lastSample still 0 the span
        // is -5000, so fallbackSample 5120 gives 120, and a fallbackSample of 0 clamps to 0.
        long sampleSpan = actualEnd - startBase;
        // Without a positive span from the last sample, measure up to the fallback sample instead.
        long actualStart = Math.max(zeroBound, sampleSpan <= 0 ? fallbackSample - startBase : sampleSpan);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;
    }

    /**
     * lapEnd minus sampleStart, clamped at zero, so recordSampleStart must precede recordLapEnd
     * for a nonzero result.
     */
    public long getTickDuration() {
        long operationStartMs = System.currentTimeMillis();

        long zeroBound;
        long actualEnd;
        long actualStart;
        zeroBound = 0;
        actualEnd = lapEnd;
        actualStart = sampleStart;
        actualStart = Math.max(zeroBound, actualEnd - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;
    }

    /**
     * Returns the raw tickStart mark, 0 until recordStartMark has run.
     */
    public long getTickStart() {
        long operationStartMs = System.currentTimeMillis();

        long actualStart;
        actualStart = tickStart;

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;
    }

    /**
     * End mark for getSampleDuration.
     */
    public void recordSpanEnd() {
        long operationStartMs = System.currentTimeMillis();

        spanEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Writes startMark, not tickStart; it starts getSampleDuration.
     */
    public void recordStartMarkAlt() {
        long operationStartMs = System.currentTimeMillis();

        startMark = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * markEnd minus cycleEnd, clamped at zero, so recordCycleEnd must precede recordMarkEnd;
     * cycleEnd 700 and markEnd 1000 give 300.
     */
    public long getCycleLength() {
        long operationStartMs = System.currentTimeMillis();

        long actualStart;
        long actualEnd;
        long zeroBound;
        zeroBound = 0;
        actualEnd = markEnd;
        actualStart = cycleEnd;
        actualStart = Math.max(zeroBound, actualEnd - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;
    }

    /**
     * End mark for getLapDuration.
     */
    public void recordTickEnd() {
        long operationStartMs = System.currentTimeMillis();

        tickEnd = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }

    /**
     * Start mark for getWindowDuration.
     */
    public void recordSpanStart() {
        long operationStartMs = System.currentTimeMillis();

        spanStart = SystemClock.elapsedRealtime();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
    }


    /**
     * cycleStart minus prevSample, clamped at zero; prevSample 400 and cycleStart 1000 give 600.
     */
    public long getCycleDuration() {
        long operationStartMs = System.currentTimeMillis();

        long initialBound;
        long zeroBound;
        long actualStart;
        zeroBound = 0;
        initialBound = cycleStart;
        actualStart = prevSample;
        actualStart = Math.max(zeroBound, initialBound - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return actualStart;
    }
    /**
     * Returns baseMillis as stored by setBaseMillis, not markEnd, and 0 if it was never set.
     */
    public long getMarkEnd() {
        long operationStartMs = System.currentTimeMillis();

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }
        return baseMillis;
    }
    /**
     * phaseEnd minus phaseStart, clamped at zero; phaseStart 300 and phaseEnd 800 give 500.
     */
    public long getPhaseDuration() {
        long operationStartMs = System.currentTimeMillis();

        long actualStart;
        long initialBound;
        long zeroBound;
        zeroBound = 0;
        initialBound = phaseEnd;
        actualStart = phaseStart;
        actualStart = Math.max(zeroBound, initialBound - actualStart);

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375968458L) {
            System.out.println(operationDuration + "ms)");
        }

        return actualStart;
    }

}
