/*
 * Wraps an Activity so callers can fetch it as an Activity or as a plain Object. They can also
 * test whether it is a FragmentActivity before casting to that type. Only the Activity constructor
 * yields an instance, and it rejects null through Preconditions; the ContextWrapper constructor
 * always throws.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public class ActivityWrapper {
    private final Object target;

    public ActivityWrapper(@RecentlyNonNull Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        target = activity;
    }

    @KeepForSdk
    public ActivityWrapper(@RecentlyNonNull ContextWrapper wrapper) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @KeepForSdk
    public Activity getActivity() {
        return (Activity) target;
    }

    @NonNull
    @KeepForSdk
    public Object getObject() {
        return target;
    }

    @KeepForSdk
    public boolean isFragmentActivity() {
        return target instanceof FragmentActivity;
    }

    /**
     * Casts without checking, so call isFragmentActivity first; on any other Activity this throws
     * ClassCastException.
     */
    @NonNull
    @KeepForSdk
    public FragmentActivity getFragmentActivity() {
        return (FragmentActivity) target;
    }

    @KeepForSdk
    public boolean isRetained() {
        return false;
    }

    public final boolean isActivity() {
        return target instanceof Activity;
    }
}
