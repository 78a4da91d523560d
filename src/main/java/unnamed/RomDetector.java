/*
 * Identifies the device's system ROM by probing system properties in a fixed order, then falling
 * back to Build.DISPLAY and Build.MANUFACTURER. The first call to isRom, made directly or through
 * any getter or isRomName helper, fills three static caches with a name, a numeric code and a
 * version. Every later call only compares the cached name. Property values come from running a
 * command through Runtime.exec and reading its first output line.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {

    private static String cachedRomName;
    private static int cachedRomCode;
    private static String cachedRomVersion;
    private static final int ROM_CODE_2 = 2;
    private static final int ROM_CODE_3 = 3;
    private static final int ROM_CODE_4 = 4;
    private static final int ROM_CODE_5 = 5;
    private static final int ROM_CODE_6 = 6;

    public static final String ROM_NAME_1 = StringCipherUtil.encode("");
    public static final String ROM_NAME_2 = StringCipherUtil.encode("");
    public static final String ROM_NAME_3 = StringCipherUtil.encode("");
    public static final String ROM_NAME_4 = StringCipherUtil.encode("");
    public static final String ROM_NAME_5 = StringCipherUtil.encode("");
    public static final String ROM_NAME_6 = StringCipherUtil.encode("");
    public static final String ROM_NAME_7 = StringCipherUtil.encode("");
    private static final String PROP_KEY_1 = StringCipherUtil.encode("");
    private static final String PROP_KEY_2 = StringCipherUtil.encode("");
    private static final String PROP_KEY_3 = StringCipherUtil.encode("");
    private static final String PROP_KEY_4 = StringCipherUtil.encode("");
    private static final String PROP_KEY_5 = StringCipherUtil.encode("");


    public static boolean isRom(String romName) {
        // Once a name is cached, detection never runs again, even if properties later change.
        if (cachedRomName != null) {
            return cachedRomName.equals(romName);
        }

        String property;
        // TextUtils.isEmpty treats null as empty, so a failed property read falls through to the
        // next probe.
        if (!TextUtils.isEmpty(property = readSystemProperty(PROP_KEY_1))) {
            cachedRomName = ROM_NAME_1;
            cachedRomCode = ROM_CODE_2;
            cachedRomVersion = property;
        } else if (!TextUtils.isEmpty(property = readSystemProperty(PROP_KEY_2))) {
            cachedRomName = ROM_NAME_2;
            cachedRomCode = ROM_CODE_3;
            cachedRomVersion = property;
        } else if (!TextUtils.isEmpty(property = readSystemProperty(PROP_KEY_3))) {
            cachedRomName = ROM_NAME_4;
            cachedRomCode = ROM_CODE_5;
            cachedRomVersion = property;
        } else if (!TextUtils.isEmpty(property = readSystemProperty(PROP_KEY_5))) {
            cachedRomName = ROM_NAME_6;
            cachedRomCode = ROM_CODE_6;
            cachedRomVersion = property;
        } else if (!TextUtils.isEmpty(property = readSystemProperty(PROP_KEY_4))) {
            cachedRomName = ROM_NAME_5;
            cachedRomCode = 0;
            cachedRomVersion = property;
        } else {
            // The display string is matched in upper case but cached in its original case as the
            // version.
            String displayVersion = android.os.Build.DISPLAY;
            String displayName = displayVersion.toUpperCase();
            if (displayName.contains(ROM_NAME_3)) {
                cachedRomName = ROM_NAME_3;
                cachedRomCode = ROM_CODE_4;
                cachedRomVersion = displayVersion;
            } else {
                // Any other device is named by its upper-cased manufacturer and gets code 0.
                cachedRomName = android.os.Build.MANUFACTURER.toUpperCase();
                cachedRomCode = 0;
                cachedRomVersion = StringCipherUtil.encode("");
            }
        }
        return cachedRomName.equals(romName);
    }

    public static boolean isRomKeyFour() {
        return isRom(ROM_NAME_5);
    }

    public static boolean isRomNameSixOrSeven() {
        // True when the cached name is ROM_NAME_7 or a second name built inline; both checks read
        // the same cache.
        return isRom(ROM_NAME_7) || isRom(StringCipherUtil.encode(""));
    }

    public static boolean isRomNameSix() {
        return isRom(ROM_NAME_6);
    }

    public static boolean isRomNameFour() {
        return isRom(ROM_NAME_4);
    }

    public static String readSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Only the first line of the process's standard output is read; readLine returns null
            // when there is none.
            java.lang.Process p = Runtime.getRuntime().exec(StringCipherUtil.encode("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // An IOException from starting or reading the process also yields null.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static boolean isRomNameTwo() {
        return isRom(ROM_NAME_2);
    }

    public static String getRomName() {
        if (cachedRomName == null) {
            // The result is discarded; the call only fills the caches.
            isRom("");
        }
        return cachedRomName;
    }

    public static int getRomCode() {
        // 0 is also a real detected code, but once a name is cached isRom returns at its first
        // check, so this keeps returning 0 without probing again.
        if (cachedRomCode == 0) {
            isRom("");
        }
        return cachedRomCode;
    }

    public static String getRomVersion() {
        if (cachedRomVersion == null) {
            isRom("");
        }
        return cachedRomVersion;
    }

    public static boolean isRomNameThree() {
        return isRom(ROM_NAME_3);
    }

    public static boolean isRomNameOne() {
        return isRom(ROM_NAME_1);
    }
}
