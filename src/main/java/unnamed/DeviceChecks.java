package unnamed;

/**
 * The test modes a debug build can switch on for the ad chains; the chains name their mode after
 * them in the logs.
 */
public final class DeviceChecks {
    private static volatile boolean flagA;
    private static volatile boolean flagB;
    private static volatile boolean flagC;
    private static volatile boolean flagD;

    private DeviceChecks() {
    }

    public static void setFlags(boolean a, boolean b, boolean c, boolean d) {
        flagA = a;
        flagB = b;
        flagC = c;
        flagD = d;
    }

    public static boolean checkFlagA() {
        return flagA;
    }

    public static boolean checkFlagB() {
        return flagB;
    }

    public static boolean checkFlagC() {
        return flagC;
    }

    public static boolean checkFlagD() {
        return flagD;
    }
}
