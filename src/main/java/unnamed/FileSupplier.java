/*
 * Single-method source of a File, supplied on each get call.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {

    File get();

}
