/*
 * Answers permission queries for the VPN-binding permission through VpnService.prepare and treats
 * every other permission as granted. VpnService.prepare returns null once the app is prepared for
 * VPN use, and otherwise an intent that asks the user. That intent is checked for a handler and is
 * replaced by the app settings screen if none resolves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 14)
public class PermissionImplLegacy implements PermissionHandler {

    private static Intent vpnPermissionIntent(@NonNull Context context) {
        Intent intent = VpnService.prepare(context);
        if (!PermissionChecker.isResolvable(context, intent)) {
            // Could not resolve the intent. Fall back to the app settings screen.
            intent = SettingsIntents.appSettingsIntent(context);
        }
        return intent;
    }

    private static boolean isVpnPrepared(@NonNull Context context) {
        // A null result from VpnService.prepare means the user's VPN consent is already in place,
        // so no request intent is needed.
        return VpnService.prepare(context) == null;
    }

    @Override
    public boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        if (PermissionChecker.matches(permission, "android.permission.BIND_VPN_SERVICE")) {
            // permission is granted as long as VPN service are prepared.
            return isVpnPrepared(context);
        }
        // Any permission other than the VPN-binding one counts as granted here, with no check
        // made.
        return true;
    }

    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionChecker.matches(permission, "android.permission.BIND_VPN_SERVICE")) {

            return vpnPermissionIntent(context);
        }
        // Every non-VPN permission is requested by sending the user to the app settings screen.
        return SettingsIntents.appSettingsIntent(context);
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        // No rationale is shown.
        return false;
    }

}
