package unnamed;

import android.os.Environment;

import java.io.File;

/** Where the app keeps its files. */
public final class AppPaths {
    private AppPaths() {
    }

    public static final class LogFiles {
        /** The file that LogHelper appends its log lines to. */
        public static final String logFilePath =
                new File(Environment.getExternalStorageDirectory(), StringCipherUtil.encode("")).getAbsolutePath();

        private LogFiles() {
        }
    }
}
