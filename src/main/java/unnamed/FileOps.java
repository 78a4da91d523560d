/*
 * Routes existence checks, length queries and name-to-File conversion through an instance, each
 * delegating straight to java.io.File.
 */
package unnamed;

import java.io.File;

/**
 * Wrapper around file operations.
 */
public class FileOps {
    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }

    public File toFile(String name) {
        return new File(name);
    }
}
