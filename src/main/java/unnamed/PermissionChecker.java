package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The plain permission questions that the permission handlers ask. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** Whether the app holds the permission. */
    public static boolean isGranted(String permission) {
        Context context = SdkFacade.getContext();
        return context != null && checkSelfPermission(context, permission);
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Whether two permission names are the same permission. */
    public static boolean equalsPermission(String permission, String other) {
        return TextUtils.equals(permission, other);
    }

    public static boolean matches(String permission, String other) {
        return equalsPermission(permission, other);
    }

    /** Whether some activity can take the intent. */
    public static boolean isResolvable(Context context, Intent intent) {
        return intent != null && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
