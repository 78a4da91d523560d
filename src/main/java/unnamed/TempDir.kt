/*
 * Reads the JVM temporary-directory property once at load time and always returns that same File.
 */
package unnamed

import java.io.File

private val tempDir: File = File(System.getProperty("java.io.tmpdir"))

fun getTempDir(): File = tempDir
