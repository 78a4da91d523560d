package unnamed;

import java.io.File;

/** System facts about the device (DeviceStateChecker). */
public class SystemInfo {

    public static class RootChecker {
        private static final String[] SU_DIRS = {StringCipherUtil.encode(""), StringCipherUtil.encode(""), StringCipherUtil.encode("")};

        /** A device is rooted when an su binary sits in one of the system's binary folders. */
        public static boolean isRooted() {
            for (String dir : SU_DIRS) {
                if (!dir.isEmpty() && new File(dir, StringCipherUtil.encode("")).exists()) {
                    return true;
                }
            }
            return false;
        }
    }
}
