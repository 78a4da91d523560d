package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * The permission handler for the permissions that need no special case: a permission is granted
 * when the app holds it, the way to grant it is the app's settings screen, and it can still be
 * asked for while it is neither granted nor in need of a rationale. Api33PermissionHelper adds the
 * cases of its level on top.
 */
public class PermissionHelperBase implements PermissionHandler {

    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        return SettingsIntents.appSettingsIntent(context);
    }

    public boolean canRequestPermission(@NonNull Activity activity, @NonNull String permission) {
        return !PermissionChecker.checkSelfPermission(activity, permission)
                && !PermissionChecker.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        return isPermissionGranted(context, permission);
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        return PermissionChecker.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String permission) {
        return getPermissionIntent(context, permission);
    }
}
