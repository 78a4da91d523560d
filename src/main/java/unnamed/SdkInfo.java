/*
 * What the request helpers ask about the SDK: its version (sent with the device parameters) and
 * whether a request can go out at all, i.e. whether the device has a network connection.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class SdkInfo {

    private static final String VERSION = StringCipherUtil.encode("");

    private SdkInfo() {
    }

    public static String getVersion() {
        return VERSION;
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
