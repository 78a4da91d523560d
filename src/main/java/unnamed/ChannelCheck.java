/*
 * Answers channel questions by comparing the package version string from SdkFacade against the
 * channel id and backup channel id in the SDK config, against fixed encoded codes, or, once parsed
 * as an int, against numeric ranges. ChannelGuard combines these into access decisions.
 * checkAccess tries an exact channel match first and only then rejects the listed numeric codes,
 * while checkStrict and checkExtended accept only listed values. Every method records a start time
 * and prints the elapsed milliseconds only when they exceed a fixed threshold. The equals calls
 * need a non-null package version.
 */
package unnamed;

/**
 * <p>
 * des:渠道校验
 */
public class ChannelCheck {
    /**
     * 渠道号是否属于 61-72、97-100 或 45、95、104
     */
    public static boolean isNumericCode() {
        long start = System.currentTimeMillis();
        String channelId = SdkFacade.getPackageVersion();
        // Stays 0 when parsing fails, for example on a null or non-numeric version such as "abc".
        // Since 0 lies outside every range below, the method then returns false.
        int versionCode = 0;
        try {
            versionCode = Integer.parseInt(channelId);
        } catch (Exception e) {
        }
        // Example: "65" falls in this range and returns true, while "73" falls through every
        // branch and returns false.
        if (versionCode >= 61 && versionCode <= 72) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        } else if (versionCode >= 97 && versionCode <= 100) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        } else if (versionCode == 45 || versionCode == 95 || versionCode == 104) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
    }

    public static boolean isChannelMatch() {
        long start = System.currentTimeMillis();
        String packageVersion = SdkFacade.getPackageVersion();
        // Exact string comparison with no numeric parsing, so "061" does not match a configured
        // "61".
        if(packageVersion.equals(SdkFacade.getConfig().getChannelId())){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        }else{
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
    }


    public static boolean isDefaultChannel() {
        long start = System.currentTimeMillis();
        String packageVersion = SdkFacade.getPackageVersion();
        // Compares against one fixed encoded code rather than against any config value.
        if(packageVersion.equals(StringCipherUtil.encode("cVo="))){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        }else{
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
    }

    /**
     * 是否为备用渠道号
     */
    public static boolean isAltChannel() {
        long start = System.currentTimeMillis();
        String packageVersion = SdkFacade.getPackageVersion();
        if(packageVersion.equals(SdkFacade.getConfig().getBackupChannelId())){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        }else{
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
    }


    public static class ChannelGuard {

        /**
         * Returns true whatever the channel is. Only the elapsed-time print runs before it.
         */
        public static boolean isAllowed() {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        }

        public static boolean checkAccess() {
            long start = System.currentTimeMillis();
            String channel = SdkFacade.getPackageVersion();
            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
            }
            // This check comes first, so a configured channel wins even when it is a listed
            // numeric code. For example, version "65" with channel id "65" returns true, and "65"
            // with any other channel id returns false. A non-numeric version like "abc" returns
            // true.
            if (ChannelCheck.isChannelMatch()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972724L) {
                    System.out.println(cost + "ms)");
                }
                return true;
            }
            if (ChannelCheck.isNumericCode()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972724L) {
                    System.out.println(cost + "ms)");
                }
                return false;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972724L) {
                System.out.println(cost + "ms)");
            }
            return true;
        }

        public static boolean checkStrict() {
            long start = System.currentTimeMillis();
            String packageVersion = SdkFacade.getPackageVersion();
            AdConfig2 config = SdkFacade.getConfig();
            String channelId = config.getChannelId();
            String backupChannelId = config.getBackupChannelId();
            // Accepts a version that equals either the backup id or the primary id, and rejects
            // everything else.
            if (!packageVersion.equals(backupChannelId) && !packageVersion.equals(channelId)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972724L) {
                    System.out.println(cost + "ms)");
                }
                return false;
            }else{
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972724L) {
                    System.out.println(cost + "ms)");
                }
                return true;
            }
        }

        public static boolean checkExtended() {
            long start = System.currentTimeMillis();
            String packageVersion = SdkFacade.getPackageVersion();
            AdConfig2 config = SdkFacade.getConfig();
            String channelId = config.getChannelId();
            // Accepts the primary channel id or either of two fixed encoded codes.
            if (!(packageVersion.equals(channelId)
                    || packageVersion.equals(StringCipherUtil.encode("cV0="))
                    || packageVersion.equals(StringCipherUtil.encode("dlk=")))) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972724L) {
                    System.out.println(cost + "ms)");
                }
                return false;
            }else{
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972724L) {
                    System.out.println(cost + "ms)");
                }
                return true;
            }
        }
    }
}
