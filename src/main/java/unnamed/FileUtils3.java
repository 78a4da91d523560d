/*
 * Resolves a path through a FileResolver, then returns or deletes the file only when it is
 * non-null and exists.
 */
package unnamed;

import java.io.File;

/** File utility class. */
public final class FileUtils3 {

  private FileUtils3() {};

  public static File getExistingFile(String path, FileResolver fileResolver) {
    File file = fileResolver.get(path);
    return ((file != null) && file.exists())? file: null;
  }

  public static boolean deleteFile(String path, FileResolver fileResolver) {
    File file = fileResolver.get(path);
    return ((file != null) && file.exists()) && file.delete();
  }
}
