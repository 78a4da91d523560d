/*
 * Reads the JVM's os.name, os.arch and os.version properties once, lowercased with empty defaults,
 * and exposes OS family checks, an executable suffix and a comparator ordering the OS version
 * against a given version string.
 */
package unnamed

import java.util.Locale

object PlatformInfo {
    val osName = System.getProperty("os.name", "").lowercase(Locale.US)

    val osArch = System.getProperty("os.arch", "").lowercase(Locale.US)

    /**
     * Relies on osName being initialized first; declared above it, isWindows would read an
     * uninitialized field.
     */
    val executableSuffix = if (isWindows()) ".exe" else ""

    fun isMac() = osName.startsWith("mac")

    fun isWindows() = osName.startsWith("windows")

    fun isLinux() = osName.startsWith("linux", ignoreCase = true)

    /**
     * Compares the OS version with another version string, segment by segment;
     * numeric segments are compared as numbers.
     */
    val osVersionComparator: Comparable<String> = object : Comparable<String> {
        private val version = System.getProperty("os.version", "").lowercase(Locale.US)

        override fun compareTo(other: String): Int {
            // Splits on dots, underscores and hyphens, dropping trailing empty segments, so
            // 10.15.7 gives 10, 15 and 7.
            val parts = version.split("[\\._\\-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val otherParts = other.split("[\\._\\-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var idx = 0
            while (idx < parts.size && idx < otherParts.size) {
                // Numeric pairs compare as integers, so 10 beats 9; any other pair uses plain
                // string order.
                val comp = if ("\\d+".toRegex().matches(parts[idx]) && "\\d+".toRegex().matches(otherParts[idx])) {
                    parts[idx].toInt().compareTo(otherParts[idx].toInt())
                } else {
                    parts[idx].compareTo(otherParts[idx])
                }
                if (comp != 0) {
                    return comp
                }
                idx++
            }
            if (parts.size == otherParts.size) {
                return 0
            }
            // The remaining segments of the longer version decide the order
            val countPart = parts.size > idx
            val longerParts = if (countPart) parts else otherParts
            while (idx < longerParts.size) {
                // Extra zero segments count as equal and any other extra segment makes its side
                // larger: OS version 10.15 against 10.15.7 returns -1, against 10.15.0 returns 0.
                val comp = if ("\\d+".toRegex().matches(longerParts[idx])) {
                    longerParts[idx].toInt().compareTo(0)
                } else {
                    1
                }
                if (comp != 0) {
                    return if (countPart) comp else -comp
                }
                idx++
            }
            return 0
        }

        override fun toString(): String {
            return version
        }
    }
}
