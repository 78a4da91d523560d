/*
 * Builds diagnostic log lines about the ad SDK's runtime state and hands them to LogHelper at info
 * or error level. The inputs include ad positions, codes, switch and network state, device and
 * version details and load results. Each static method checks LogHelper.isEnabled first and
 * returns at once when it is off. The text of every line is assembled by concatenating
 * StringCipherUtil.encode fragments with the values passed in. The only shared state is
 * reportedKeys, which reportItemOnce fills lazily to suppress repeats. reportDeviceInfo also
 * schedules two delayed checks on the main thread through MainThreadPoster.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Diagnostic log output for the ad SDK; every method does nothing unless logging is enabled.
 */
public class StatsReporter2 {
    /**
     * Ids already logged by {@link #reportItemOnce}.
     */
    public static HashSet<String> reportedKeys;

    /**
     * Logs one line for an ad position: the type, the strategy id when a position config is found,
     * the code, and at most one suffix chosen by which fragment the code contains. code must not
     * be null, because contains is called on it.
     */
    public static void reportPosition(String type, String code) {
        // Start time for the elapsed-time check repeated at every exit of these methods: the
        // difference in milliseconds is printed to standard output only when it exceeds the fixed
        // constant.
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        String infoList = StringCipherUtil.encode("") + type + StringCipherUtil.encode("");
        // The fallback lookup can return null, in which case the strategy id part is left out and
        // the line goes straight from type to code.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfigWithFallback(type);
        if (positionConfig != null) {
            infoList += StringCipherUtil.encode("") + positionConfig.getStgId();
        }
        infoList += StringCipherUtil.encode("") + code;
        // Branches are tested in order and only the first match appends a suffix, so a code
        // containing fragments from two groups gets the earlier group's suffix; a code matching
        // none gets no suffix.
        if (code.contains(StringCipherUtil.encode(""))) {
            infoList += StringCipherUtil.encode("");
        } else if (code.contains(StringCipherUtil.encode(""))
                || code.contains(StringCipherUtil.encode(""))
                || code.contains(StringCipherUtil.encode(""))) {
            infoList += StringCipherUtil.encode("");
        } else if (code.contains(StringCipherUtil.encode(""))
                || code.contains(StringCipherUtil.encode(""))) {
            infoList += StringCipherUtil.encode("");
        } else if (code.contains(StringCipherUtil.encode(""))) {
            infoList += StringCipherUtil.encode("");
        }
        LogHelper.logInfo(StringCipherUtil.encode(""), infoList);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Logs a numeric code with its type and, for two known codes, an extra description; any other
     * code is logged with an empty description.
     */
    public static void reportCode(int code, String type) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        // Empty default keeps the concatenation below valid for codes that have no description.
        String codeDesc = "";
        // For 183002 the middle fragment depends on the global SdkFacade config, not on an
        // argument: env mode 1 selects the first literal, any other mode the second.
        if (code == 183002) {
            codeDesc = StringCipherUtil.encode("") + StringCipherUtil.encode(
                    SdkFacade.getConfig().getEnvMode() == 1 ? "" : "")
                    + StringCipherUtil.encode("");
        } else if (code == 183004) {
            codeDesc = StringCipherUtil.encode("");
        }
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + code + StringCipherUtil.encode("")
                        + type + codeDesc);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Logs an item's key and display name, but only the first time that key is seen while logging
     * is enabled.
     */
    public static void reportItemOnce(AntiAddictionBase item) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        // The set is created lazily and only after the enabled check, so it stays null for as long
        // as logging is off.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null item is ignored, after the set has already been created.
        if (item == null) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        // Repeated keys stop here, so a key is written once until something clears reportedKeys.
        if (reportedKeys.contains(item.getKey())) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        // The key is recorded before the name lookup, so the item is not logged again even if the
        // lookup finds nothing.
        reportedKeys.add(item.getKey());
        // The name comes from AdVersionRegistry when it knows the key; when it returns null, the
        // item's own description is used instead.
        AdVersionRegistry.AdInfo2 adInfo = AdVersionRegistry.getAdInfo(item.getKey());
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + item.getKey()
                        + StringCipherUtil.encode("")
                        + (adInfo != null ? adInfo.getName() : item.getDescription()));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * An open switch logs at info with the session id from AdConfigCache; a closed one logs a
     * fixed message at error level.
     */
    public static void reportSwitch(boolean isOpen) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        if (isOpen) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + AdConfigCache.getSessionId());
        } else {
            LogHelper.logError(StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Logs network state at info when the network is available or PrivacyController reports a
     * logout. It uses error level only when the network is unavailable and there is no logout; for
     * example, available false with logged out true still logs at info.
     */
    public static void reportNetwork(boolean available) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        if (available || PrivacyController.getInstance().isLoggedOut()) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));
        } else {
            LogHelper.logError(StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Writes msg between two fixed fragments at info level.
     */
    public static void reportMessage(String msg) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + msg + StringCipherUtil.encode(""));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Runs a sequence of startup checks for the given config and writes each as a log line. The
     * checks cover environment and test-mode status, the version compared with the package
     * version, debug mode, device id against the GSF id, and the configured codes. It then
     * schedules two delayed checks. A null config logs nothing and schedules nothing.
     */
    public static void reportDeviceInfo(AdConfig2 config) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        if (config == null) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        // Status text has one fragment picked by env mode and one by test mode, giving four
        // possible combinations.
        String safeStatus = StringCipherUtil.encode("")
                + StringCipherUtil.encode(config.getEnvMode() == 1 ? "" : "")
                + StringCipherUtil.encode(config.isTestMode() ? "" : "");
        // Only env mode 1 with test mode off is logged at info. Env mode 1 with test mode on, or
        // any other env mode, goes to error with an extra fragment.
        if (config.getEnvMode() == 1 && !config.isTestMode()) {
            LogHelper.logInfo(StringCipherUtil.encode(""), safeStatus);
        } else {
            LogHelper.logError(StringCipherUtil.encode(""),
                    safeStatus + StringCipherUtil.encode(""));
        }
        // The suffix is appended only when the package version differs from a fixed encoded value;
        // equality appends nothing.
        String currentVersion = SdkFacade.getPackageVersion();
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + config.getVersionName()
                        + StringCipherUtil.encode("") + currentVersion
                        + (StringCipherUtil.encode("").equals(currentVersion)
                                ? ""
                                : StringCipherUtil.encode("")));
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + StringCipherUtil.encode(
                        config.isDebugMode() ? "" : ""));
        // Both ids are read from SdkFacade's context. deviceId must not be null because equals is
        // called on it, while a null gsfId simply counts as a mismatch.
        String deviceId = SdkFacade.getDeviceId(SdkFacade.getContext());
        String gsfId = DeviceInfo2.getGsfId(SdkFacade.getContext());
        // A mismatch is logged at error with both ids; a match logs the single id at info.
        if (!deviceId.equals(gsfId)) {
            LogHelper.logError(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + deviceId
                            + StringCipherUtil.encode("") + gsfId
                            + StringCipherUtil.encode(""));
        } else {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + deviceId);
        }
        // Codes are read from SdkFacade.getConfig(), not from the config argument, and are logged
        // only when that array is non-null and non-empty.
        if (SdkFacade.getConfig().getCodes() != null
                && SdkFacade.getConfig().getCodes().length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String code : SdkFacade.getConfig().getCodes()) {
                // Every code, including the last, is followed by the separator fragment, so the
                // joined text ends with one.
                sb.append(code).append(StringCipherUtil.encode(""));
            }
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + sb.toString());
        }
        // After 5000 ms on the main thread, logs an error if consent item 0 has not been accepted.
        // This and the next check do not recheck LogHelper.isEnabled when they run.
        MainThreadPoster.postMainDelayed(() -> {
            long s0 = System.currentTimeMillis();
            if (!ConsentGate.isItemAccepted(0)) {
                LogHelper.logError(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""));
            }
            long s1 = System.currentTimeMillis() - s0;
            if (s1 > 1756375972661L) {
                System.out.println(s1 + "");
            }
        }, 5000L);
        // After 60000 ms on the main thread, logs an error if AdPreloadManager has not yet
        // requested its config.
        MainThreadPoster.postMainDelayed(() -> {
            long s0 = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isConfigRequested()) {
                LogHelper.logError(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""));
            }
            long s1 = System.currentTimeMillis() - s0;
            if (s1 > 1756375972661L) {
                System.out.println(s1 + "");
            }
        }, 60000L);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Writes a single fixed info line.
     */
    public static void reportStart() {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Can write up to two info lines: loadingMsg when TextUtils.isEmpty rejects it, meaning
     * neither null nor empty, and the id, type, source and status fields when adInfo is non-null.
     * Either line can appear without the other, or neither.
     */
    public static void reportAdInfo(AdInfo4 adInfo, String loadingMsg) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        if (!TextUtils.isEmpty(loadingMsg)) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + loadingMsg);
        }
        if (adInfo != null) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + adInfo.adId + StringCipherUtil.encode("")
                            + adInfo.adType + StringCipherUtil.encode("")
                            + adInfo.adSource + StringCipherUtil.encode("")
                            + adInfo.adStatus);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Logs the type and, when both the loader and its position bean are non-null, appends the
     * position name.
     */
    public static void reportLoader(String type, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        String info = StringCipherUtil.encode("") + type + StringCipherUtil.encode("");
        if (loader != null && loader.getPositionBean() != null) {
            info += StringCipherUtil.encode("")
                    + loader.getPositionBean().getAdPosName();
        }
        LogHelper.logInfo(StringCipherUtil.encode(""), info);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    public static void reportSource(String desc, ValueItem item) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }

        // A null item yields an empty resource part, so the line ends right after the fragment
        // that follows desc.
        String resourceInfo = item != null
                ? StringCipherUtil.encode("") + item.getValue()
                        + StringCipherUtil.encode("") + item.getName()
                : "";
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + desc
                        + StringCipherUtil.encode("") + resourceInfo);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Writes errorMsg between two fragments, at info level rather than through logError.
     */
    public static void reportError(String errorMsg) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        LogHelper.logInfo(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + errorMsg
                        + StringCipherUtil.encode(""));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Logs a result code with an optional label and desc. The level depends on the flags: success
     * goes to logError, loading alone to logInfo, and neither to logError. success takes
     * precedence, so success true with loading true takes the first branch.
     */
    public static void reportResult(int result, String desc, boolean success, boolean loading) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a label; any other value, such as 8, leaves
        // resultText empty and the line shows the bare number.
        String resultText = "";
        if (5 == result) {
            resultText = StringCipherUtil.encode("");
        } else if (6 == result) {
            resultText = StringCipherUtil.encode("");
        } else if (7 == result) {
            resultText = StringCipherUtil.encode("");
        } else if (10 == result) {
            resultText = StringCipherUtil.encode("");
        } else if (10029 == result) {
            resultText = StringCipherUtil.encode("");
        } else if (10030 == result) {
            resultText = StringCipherUtil.encode("");
        }
        if (success) {
            LogHelper.logError(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + result + resultText
                            + StringCipherUtil.encode("") + desc
                            + StringCipherUtil.encode(""));
        } else if (loading) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + result + resultText
                            + StringCipherUtil.encode("") + desc
                            + StringCipherUtil.encode(""));
        } else {
            LogHelper.logError(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + result + resultText
                            + StringCipherUtil.encode("") + desc
                            + StringCipherUtil.encode(""));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }

    /**
     * Logs a space code at info when available and at error otherwise, each wrapped in its own
     * pair of fragments.
     */
    public static void reportState(String spaceCode, boolean available) {
        long t0 = System.currentTimeMillis();
        if (!LogHelper.isEnabled()) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1756375972661L) {
                System.out.println(t1 + "");
            }
            return;
        }
        if (available) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + spaceCode
                            + StringCipherUtil.encode(""));
        } else {
            LogHelper.logError(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + spaceCode
                            + StringCipherUtil.encode(""));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1756375972661L) {
            System.out.println(t1 + "");
        }
    }
}
