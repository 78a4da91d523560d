/*
 * Answers permission questions for the permissions that API level 33 adds or changes, and hands
 * every other permission to PermissionHelperBase. isPermissionGranted reads the current grant
 * state, and canRequestPermission combines grant state with the rationale flag to decide whether a
 * request is still worth making. getPermissionIntent sends notification permission to a settings
 * screen. When the app targets SDK 33 or higher, the older external-storage permissions are mapped
 * onto the three READ_MEDIA_* permissions; for lower targets they fall through to the base class.
 * Each method tests its special cases first and calls super only last, so a permission matched
 * early never reaches the base logic.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(33)
public class Api33PermissionHelper extends PermissionHelperBase {
    @Override
    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        // Background body sensors counts as granted only when foreground BODY_SENSORS is granted
        // too, so both checks must pass.
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.BODY_SENSORS_BACKGROUND)) {
            return PermissionChecker.checkSelfPermission(context, Manifest.permission.BODY_SENSORS)
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.BODY_SENSORS_BACKGROUND);
        }
        // These five permissions only exist from level 33, so their own grant state is the whole
        // answer.
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.POST_NOTIFICATIONS)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.NEARBY_WIFI_DEVICES)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.READ_MEDIA_IMAGES)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.READ_MEDIA_VIDEO)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.READ_MEDIA_AUDIO)) {
            return PermissionChecker.checkSelfPermission(context, permission);
        }
        // The storage remapping applies only when the app's target SDK is 33 or higher; for lower
        // targets the base class decides.
        if (PlatformChecker.getTargetSdkVersion(context) >= 33) {
            if (PermissionChecker.equalsPermission(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // For targets of 33 and above, WRITE_EXTERNAL_STORAGE is reported as granted
                // without any check.
                return true;
            }
            if (PermissionChecker.equalsPermission(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // READ_EXTERNAL_STORAGE counts as granted only if all three media permissions are
                // granted; with images and video granted but audio denied the result is false.
                return PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                        && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                        && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO);
            }
        }
        return super.isPermissionGranted(context, permission);
    }

    @Override
    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        // Notification permission resolves to the intent from NotificationSettingsIntents rather
        // than the base intent.
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.POST_NOTIFICATIONS)) {
            return NotificationSettingsIntents.getNotificationSettingsIntent(context);
        }
        return super.getPermissionIntent(context, permission);
    }

    @Override
    public boolean canRequestPermission(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.BODY_SENSORS_BACKGROUND)) {
            // While foreground BODY_SENSORS is missing, the answer depends on that permission's
            // rationale flag and not on the background one.
            if (!PermissionChecker.checkSelfPermission(activity, Manifest.permission.BODY_SENSORS)) {
                return !PermissionChecker.shouldShowRequestPermissionRationale(activity, Manifest.permission.BODY_SENSORS);
            } else {
                // Once foreground is held, a request makes sense only if the background permission
                // is neither granted nor flagged for rationale.
                return !PermissionChecker.checkSelfPermission(activity, permission) && !PermissionChecker.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.POST_NOTIFICATIONS)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.NEARBY_WIFI_DEVICES)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.READ_MEDIA_IMAGES)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.READ_MEDIA_VIDEO)
                || PermissionChecker.equalsPermission(permission, Manifest.permission.READ_MEDIA_AUDIO)) {
            return !PermissionChecker.checkSelfPermission(activity, permission)
                    && !PermissionChecker.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (PlatformChecker.getTargetSdkVersion(activity) >= 33) {
            if (PermissionChecker.equalsPermission(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // At target 33 and above WRITE_EXTERNAL_STORAGE is never requestable, which
                // matches isPermissionGranted reporting it as always granted.
                return false;
            }
            if (PermissionChecker.equalsPermission(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // True only when none of the three media permissions is granted or has its
                // rationale flag set; if READ_MEDIA_VIDEO alone is granted, the whole expression
                // is false.
                return !(PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                        || PermissionChecker.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)
                        || PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO)
                        || PermissionChecker.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_VIDEO)
                        || PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO)
                        || PermissionChecker.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_AUDIO));
            }
        }
        return super.canRequestPermission(activity, permission);
    }
}
