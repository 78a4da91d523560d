/*
 * Exposes status and code checks that each report the call to CallLogger, with the class, a
 * message built from an encoded prefix plus two shared fragments, and the arguments boxed into an
 * array, then return a fixed value. No argument affects the result: boolean checks give false
 * except isReady, which gives true, numeric ones give zero, and the void methods only log. No
 * state is kept between calls, so setFlag and resetStatus change nothing that later methods read.
 */
package unnamed;

import android.app.Notification;

public class StatusChecker {
    /**
     * Shared by every method as the middle and end of its log message.
     */
    private static final String logInfix = StringCipherUtil.encode("");
    private static final String logSuffix = StringCipherUtil.encode("");

    public static boolean checkStatus() {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[0]);
        return false;
    }

    public static boolean isReady() {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[0]);
        // Only method here answering true, so a caller using it as a gate always proceeds.
        return true;
    }

    public static boolean verifyCode(int code) {
        // The int is boxed so the logger records which code was asked about; the answer is false
        // for every code.
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(code)});
        return false;
    }

    public static boolean checkCode(int code) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(code)});
        return false;
    }

    public static void setFlag(boolean flag) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Boolean.valueOf(flag)});
    }

    public static boolean checkPairFlag(String flagValue, String storedValue, boolean flag) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{flagValue, storedValue, Boolean.valueOf(flag)});
        return false;
    }

    public static boolean checkStatusCode(int code) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(code)});
        return false;
    }

    /**
     * Zero cast to byte, returned for every code.
     */
    public static byte byteForCode(int code) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(code)});
        return (byte) 0;
    }

    public static long longForCode(int code) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(code)});
        return 0;
    }

    public static void notifyWithId(int id, Notification notification) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(id), notification});
    }

    public static boolean checkPair(String primaryValue, String secondaryValue) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{primaryValue, secondaryValue});
        return false;
    }

    public static void resetStatus() {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[0]);
    }

    public static long elapsedForCode(int code) {
        CallLogger.log(StatusChecker.class, (StringCipherUtil.encode("") + logInfix + logSuffix), new Object[]{Integer.valueOf(code)});
        return 0;
    }
}
