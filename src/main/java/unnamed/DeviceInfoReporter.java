/*
 * Each reporting method builds a text payload, mostly the session tag from DeviceInfoHelper joined
 * with values read from the AppConfig3 instance held by ModuleRegistry. The payload is framed by
 * pieces produced by StringCipherUtil.encode and passed with the Context to IntentExtras.send. The
 * methods differ in which config values enter the payload and whether an override value replaces
 * it. openAppDetailsSettings instead calls AppUtils and sends nothing. Every method records a
 * start time and compares the elapsed milliseconds against the same fixed constant; no state is
 * kept between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class DeviceInfoReporter {

    /**
     * Payload order is session tag, encoded piece, appId, encoded piece, appKey, and the whole
     * string is then framed by two more encoded pieces before sending.
     */
    public static void reportDeviceInfo(Context context) {
        long start = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        String appId = config.getAppId();
        String appKey = config.getAppKey();
        String payload = DeviceInfoHelper.getSessionTag() +
                StringCipherUtil.encode("") + appId +
                StringCipherUtil.encode("") + appKey;

        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        // prints the elapsed time only past a very large threshold
        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Sends only the session tag followed by one encoded piece, so it reads nothing from
     * AppConfig3 and never touches ModuleRegistry.
     */
    public static void reportBaseInfo(Context context) {
        long start = System.currentTimeMillis();

        String payload = DeviceInfoHelper.getSessionTag() + StringCipherUtil.encode("");
        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Takes no Context and sends nothing through IntentExtras; the only work besides the timing
     * check is the AppUtils call.
     */
    public static void openAppDetailsSettings() {
        long start = System.currentTimeMillis();

        AppUtils.launchAppDetailsSettings();

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Builds and sends exactly the same string as reportDeviceInfo and reportAccountInfo; the
     * three differ only in name.
     */
    public static void reportUserInfo(Context context) {
        long start = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        final String appId = config.getAppId();
        final String appKey = config.getAppKey();

        String payload = DeviceInfoHelper.getSessionTag() +
                StringCipherUtil.encode("") + appId +
                StringCipherUtil.encode("") + appKey;

        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    public static void reportPreferredInfo(Context context) {
        long start = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        final String appId = config.getAppId();
        final String appKey = config.getAppKey();
        final String dpToken = config.getOverrideId();

        String payload = DeviceInfoHelper.getSessionTag() +
                StringCipherUtil.encode("") + appId +
                StringCipherUtil.encode("") + appKey;
        // A non-empty override replaces the whole payload, dropping session tag, appId and appKey,
        // while the framing pieces are still added. TextUtils.isEmpty treats null and "" alike, so
        // either keeps the default payload; an override of "abc" is sent as encoded piece + "abc"
        // + encoded piece.
        if (!TextUtils.isEmpty(dpToken)) {
            payload = dpToken;
        }

        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    public static void reportDeviceIdInfo(Context context) {
        long start = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        final String appId = config.getAppId();
        // The device id stands in the slot that appKey fills elsewhere; a null or empty device id
        // leaves this as "", so the payload ends right after the second encoded piece.
        String encodeUserId = "";
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            try {
                encodeUserId = StringCodec.encodeString(config.getDeviceId());
            } catch (Exception e) {
                // An encoding failure is rethrown unchecked after the timing check, so nothing is
                // sent in that case.
                RuntimeException wrapped = new RuntimeException(e);
                long end = System.currentTimeMillis();
                if (end - start > 1756375968036L) {
                    System.out.println((end - start) + "");
                }
                throw wrapped;
            }
        }

        String payload = DeviceInfoHelper.getSessionTag() +
                StringCipherUtil.encode("") + appId +
                StringCipherUtil.encode("") + encodeUserId;

        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    public static void reportInfoWithOverride(Context context) {
        long start = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        final String appId = config.getAppId();
        final String appKey = config.getAppKey();
        final String channelId = config.getChannelId();

        String payload = DeviceInfoHelper.getSessionTag() +
                StringCipherUtil.encode("") + appId +
                StringCipherUtil.encode("") + appKey;
        // Same replacement rule as reportPreferredInfo, driven by the channel id instead of the
        // override id.
        if (!TextUtils.isEmpty(channelId)) {
            payload = channelId;
        }

        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    public static void reportMinimalInfo(Context context) {
        long start = System.currentTimeMillis();

        // The framing pieces go directly around the session tag here, with no appId or appKey.
        String payload =
                StringCipherUtil.encode("") +
                        DeviceInfoHelper.getSessionTag() +
                        StringCipherUtil.encode("");

        // Unlike the other methods, no further wrapping is added at the call site.
        IntentExtras.send(context, payload);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }

    public static void reportAccountInfo(Context context) {
        long start = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        final String appId = config.getAppId();
        final String appKey = config.getAppKey();

        String payload = DeviceInfoHelper.getSessionTag() +
                StringCipherUtil.encode("") + appId +
                StringCipherUtil.encode("") + appKey;

        IntentExtras.send(context,
                StringCipherUtil.encode("") +
                        payload +
                        StringCipherUtil.encode("")
        );

        long end = System.currentTimeMillis();
        if (end - start > 1756375968036L) {
            System.out.println((end - start) + "");
        }
    }
}
