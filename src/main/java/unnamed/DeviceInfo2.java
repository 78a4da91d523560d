package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/** Facts about the device that requests and reports carry: its ids, network, SIM and maker. */
public final class DeviceInfo2 {
    private static final String MANUFACTURER_ONE = StringCipherUtil.encode("");
    private static final String MANUFACTURER_TWO = StringCipherUtil.encode("");
    private static final String GSF_URI = StringCipherUtil.encode("");
    private static final String GSF_ID_KEY = StringCipherUtil.encode("");
    private static final String AGENT_PROPERTY = StringCipherUtil.encode("");

    private DeviceInfo2() {
    }

    /** The Android id of the device ("" when it can't be read). */
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The IMEI when the phone permission is granted and the system still gives it, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The system's HTTP user agent ("" when none). */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(AGENT_PROPERTY)) {
            return "";
        }
        String agent = System.getProperty(AGENT_PROPERTY);
        return agent == null ? "" : agent;
    }

    /** The Google services framework id of the device, read from its content provider ("" when none). */
    public static String getGsfId(Context context) {
        if (context == null || TextUtils.isEmpty(GSF_URI)) {
            return "";
        }
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(GSF_URI), null, null, new String[]{GSF_ID_KEY}, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                return "";
            }
            String value = cursor.getString(1);
            return value == null ? "" : Long.toHexString(Long.parseLong(value));
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM state as the telephony service gives it ("" without a context). */
    public static String isSimReady() {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : String.valueOf(manager.getSimState());
    }

    /** Whether USB debugging is on. */
    public static boolean isSecureFlagSet(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /** Whether the developer options are on. */
    public static boolean isSecureFlagSetAlt(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isManufacturerOne() {
        return !MANUFACTURER_ONE.isEmpty() && MANUFACTURER_ONE.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isManufacturerTwo() {
        return !MANUFACTURER_TWO.isEmpty() && MANUFACTURER_TWO.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The system's release and model. */
    public static String getSystemInfo() {
        return Build.VERSION.RELEASE + StringCipherUtil.encode("") + Build.MODEL;
    }

    /** The phone's model name (Build.MODEL). */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
