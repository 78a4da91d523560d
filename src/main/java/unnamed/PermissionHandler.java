/*
 * Declares three permission operations an implementation supplies: a check against a Context, a
 * rationale decision needing an Activity, and an Intent factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/** Interface for permission checking. */
public interface PermissionHandler {
	boolean checkPermission(@NonNull Context context, @NonNull String permission);

	boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission);

	Intent createIntent(@NonNull Context context, @NonNull String permission);
}
