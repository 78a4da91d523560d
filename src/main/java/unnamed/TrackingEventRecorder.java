/*
 * Offers one shared recorder whose receive and logging methods accept their arguments and return
 * at once, so every call has no effect.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

@Deprecated
@KeepForSdk
public class TrackingEventRecorder {

    /**
     * Created when the class loads, and getInstance returns this same object because no shown code
     * reassigns it.
     */
    private static TrackingEventRecorder INSTANCE = new TrackingEventRecorder();

    @RecentlyNonNull
    @KeepForSdk
    public static TrackingEventRecorder getInstance() {
        return INSTANCE;
    }

    @KeepForSdk
    public void onReceive(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent) {
    }

    /**
     * Like every method here, the body is empty: nothing is stored or sent, and no argument is
     * checked for null despite the annotations.
     */
    @KeepForSdk
    public void logEvent(@RecentlyNonNull Context context, @RecentlyNonNull String str, @RecentlyNonNull String str2, @RecentlyNonNull String str3, int i, @RecentlyNonNull List<String> list, boolean z, long j) {
    }

    @KeepForSdk
    public void logEventWithIntent(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent, @RecentlyNonNull String str, @RecentlyNonNull String str2, @RecentlyNonNull String str3, int i, @RecentlyNonNull String str4) {
    }

    @KeepForSdk
    public void logMultiEvent(@RecentlyNonNull Context context, @RecentlyNonNull String str, int i, @RecentlyNonNull String str2, @RecentlyNonNull String str3, @RecentlyNonNull String str4, int i2, @RecentlyNonNull List<String> list) {
    }

    @KeepForSdk
    public void logTimedEvent(@RecentlyNonNull Context context, @RecentlyNonNull String str, int i, @RecentlyNonNull String str2, @RecentlyNonNull String str3, @RecentlyNonNull String str4, int i2, @RecentlyNonNull List<String> list, long j) {
    }
}
