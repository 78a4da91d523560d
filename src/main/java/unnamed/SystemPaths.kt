/*
 * Reads the JVM home and working directory properties once, when the file initialises.
 */
package unnamed

val userHome = System.getProperty("user.home")
val userDir = System.getProperty("user.dir")
