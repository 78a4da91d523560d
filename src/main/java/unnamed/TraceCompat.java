/*
 * Forwards trace begin and end calls to android.os.Trace only when Util.SDK_INT is at least 18.
 * Callers must pair each beginSection with an endSection, because the platform ends the most
 * recently opened section.
 */
package unnamed;

import android.os.Trace;

import androidx.annotation.RequiresApi;
import com.google.android.exoplayer2.util.Util;

/**
 * Compatibility wrapper for the Android {@link android.os.Trace} API,
 * which requires API level 18.
 * <p>
 * Provides safe, no-op behavior on older versions.
 * </p>
 */
public final class TraceCompat {

    private TraceCompat() {
        // Prevent instantiation
    }

    /**
     * Starts a trace section.
     * <p>
     * Safe to call on all versions — no-op if below API 18.
     * </p>
     *
     * @param sectionName Name of the trace section.
     */
    public static void beginSection(String sectionName) {
        // The Trace calls sit in separate @RequiresApi(18) methods so every direct Trace reference
        // stays behind this check, and below 18 nothing is called.
        if (Util.SDK_INT >= 18) {
            beginSectionApi18(sectionName);
        }
    }

    /**
     * Ends the current trace section.
     * <p>
     * Safe to call on all versions — no-op if below API 18.
     * </p>
     */
    public static void endSection() {
        if (Util.SDK_INT >= 18) {
            endSectionApi18();
        }
    }

    @RequiresApi(18)
    private static void beginSectionApi18(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @RequiresApi(18)
    private static void endSectionApi18() {
        Trace.endSection();
    }
}
