/*
 * Default handling for permission requests. A request is launched through PermissionFragment, with
 * this requester and the callback passed along, and denial and grant results go straight to the
 * optional callback. Every step can be overridden; with a null callback, the results are dropped.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public interface PermissionRequester {

    default void requestPermissions(@NonNull Activity activity, @NonNull List<String> permissions,
                                    @Nullable PermissionCallback callback) {
        // The list is copied into a new ArrayList, so later changes the caller makes to its list
        // do not reach the launched request.
        PermissionFragment.launch(activity, new ArrayList<>(permissions), this, callback);
    }

    default void onRequestDenied(@NonNull Activity activity, @NonNull List<String> permissions,
                                 @NonNull List<String> deniedList, boolean never, @Nullable PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        // never is passed through unchanged alongside the denied permissions.
        callback.onDenied(deniedList, never);
    }

    default void onRequestGranted(@NonNull Activity activity, @NonNull List<String> permissions,
                                  @NonNull List<String> grantedList, boolean all, @Nullable PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        // all is passed through with the granted subset.
        callback.onGranted(grantedList, all);
    }

    /**
     * Does nothing by default, so a rationale step is skipped unless an implementation overrides
     * it.
     */
    default void onRationaleRequired(@NonNull Activity activity, @NonNull List<String> permissions,
                                     boolean never, @Nullable PermissionCallback callback) {

    }
}
