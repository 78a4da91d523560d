package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a log file's text. */
public final class LogFileUtil {
    private LogFileUtil() {
    }

    /** The content of dir/name, or "" when it can't be read. */
    public static String loadFile(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
