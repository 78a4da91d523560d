/*
 * Describes a named, file-backed store that exposes its directories, cached files, keys and
 * settings, and answers lookups by entry name.
 */
package unnamed

import java.io.File

interface FileStore {
    val cacheDir: File
    val cachedFiles: Collection<File>
    val dataDir: File
    val directory: File
    val folderName: String
    val isValid: Boolean
    val keys: Collection<String>
    val name: String
    val options: ScopedClassLoader
    val isEnabled: Boolean
    val metadata: CacheConfig
    val tempDir: File
    val title: String
    /**
     * Only declared here; readValue below never calls it, so implementing containsEntry alone
     * still leaves readValue returning the default.
     */
    fun containsEntry(name: String): Boolean

    // Default implementation ignores the name and returns the given default
    fun <T> readValue(name: String, defaultValue: T): T {
        return defaultValue
    }

    fun listFiles(): Collection<File>
    val allFiles: Collection<File>
}
