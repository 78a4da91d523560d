package unnamed;

import java.io.File;

/** Finds the file for a path (FileUtils3). */
public interface FileResolver {
    File get(String path);
}
