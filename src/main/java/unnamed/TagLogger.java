/*
 * Wraps android.util.Log for one tag, prefixing every message with a bracketed list of names given
 * at construction and formatting arguments with Locale.US. The constructor fixes the lowest
 * loggable level once, so this instance does not see later changes to the tag's log setting.
 * Verbose and debug calls check that level first, while warning, info, error and wtf calls always
 * go to Log.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Locale;
import com.google.android.gms.common.internal.GmsLogger;

@KeepForSdk
public class TagLogger {
    private final String messagePrefix;
    private final String tag;
    private final GmsLogger prefixer;
    private final int loggableLevel;

    @KeepForSdk
    public TagLogger(@RecentlyNonNull final String s, @RecentlyNonNull final String... array) {
        final int length = array.length;
        String messagePrefix;
        if (length == 0) {
            // With no names the prefix is empty and messages are logged unchanged.
            messagePrefix = "";
        }
        else {
            // Builds "[Net,Cache] " from {"Net","Cache"}. The comma is added only once the builder
            // holds more than the bracket, so a leading empty name adds none: {"","B"} gives "[B]
            // ".
            final StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < length; ++i) {
                final String s2 = array[i];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(s2);
            }
            sb.append("] ");
            messagePrefix = sb.toString();
        }
        this.messagePrefix = messagePrefix;
        this.tag = s;
        this.prefixer = new GmsLogger(s);
        // lowest level from VERBOSE (2) to ASSERT (7) that is loggable for the tag, 8 if none
        int j = 2;
        // If level 4 is the first loggable one, the loop stops at j=4, so debug (3) and verbose
        // (2) messages are dropped.
        while (j <= 7 && !Log.isLoggable(this.tag, j)) {
            ++j;
        }
        this.loggableLevel = j;
    }
    
    @KeepForSdk
    public void logDebugWithCause(@RecentlyNonNull final String s, @RecentlyNonNull final Throwable t, @Nullable final Object... array) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, this.formatMessage(s, array), t);
        }
    }
    
    @KeepForSdk
    public void logWarning(@RecentlyNonNull final String s, @Nullable final Object... array) {
        // Not gated by isLoggable, unlike the verbose and debug methods.
        Log.w(this.tag, this.formatMessage(s, array));
    }
    
    @KeepForSdk
    public void logWtfCause(@RecentlyNonNull final Throwable t) {
        Log.wtf(this.tag, t);
    }
    
    @KeepForSdk
    public void logWtfWithCause(@RecentlyNonNull final String s, @RecentlyNonNull final Throwable t, @Nullable final Object... array) {
        Log.wtf(this.tag, this.formatMessage(s, array), t);
    }
    
    @KeepForSdk
    public void logVerbose(@RecentlyNonNull final String s, @Nullable final Object... array) {
        if (this.isLoggable(2)) {
            Log.v(this.tag, this.formatMessage(s, array));
        }
    }
    
    @KeepForSdk
    public void logErrorWithCause(@RecentlyNonNull final String s, @RecentlyNonNull final Throwable t, @Nullable final Object... array) {
        Log.e(this.tag, this.formatMessage(s, array), t);
    }
    
    @KeepForSdk
    public void logInfo(@RecentlyNonNull final String s, @Nullable final Object... array) {
        Log.i(this.tag, this.formatMessage(s, array));
    }
    
    @KeepForSdk
    public void logDebug(@RecentlyNonNull final String s, @Nullable final Object... array) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, this.formatMessage(s, array));
        }
    }
    
    /** Appends the message, under this tag, to the SDK's log file (TelemetryScheduler's file log). */
    public void write(@RecentlyNonNull final String s) {
        FileUtils.appendTextAsync(AppPaths.LogFiles.logFilePath, this.tag + ": " + this.formatMessage(s) + "\r\n");
    }

    @KeepForSdk
    public void logError(@RecentlyNonNull final String s, @Nullable final Object... array) {
        Log.e(this.tag, this.formatMessage(s, array));
    }
    
    @KeepForSdk
    @RecentlyNonNull
    public String formatMessage(@RecentlyNonNull final String s, @Nullable final Object... array) {
        String format;
        // Formatting happens only when arguments exist, so with none a message containing % is
        // used verbatim; with arguments, a malformed specifier makes String.format throw.
        if (array != null && array.length > 0) {
            format = String.format(Locale.US, s, array);
        }
        else {
            format = s;
        }
        // The prefix is prepended in both cases, after any formatting.
        return this.messagePrefix.concat(format);
    }
    
    @KeepForSdk
    public void logVerboseWithCause(@RecentlyNonNull final String s, @RecentlyNonNull final Throwable t, @Nullable final Object... array) {
        if (this.isLoggable(2)) {
            Log.v(this.tag, this.formatMessage(s, array), t);
        }
    }
    
    @KeepForSdk
    @RecentlyNonNull
    public String getTag() {
        return this.tag;
    }
    
    @KeepForSdk
    public boolean isLoggable(final int n) {
        // True when n is at or above the level found in the constructor; with level 8, no standard
        // level passes.
        return this.loggableLevel <= n;
    }
}
