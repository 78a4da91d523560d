/*
 * Extension helpers for file and stream I/O: building child paths, creating a file and its parent
 * folders when needed, copying bytes or streams into a file, and reading a first line. Copy
 * helpers return the byte count from copyTo.
 */
package unnamed

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader

fun File.resolvePath(vararg path: String): File {
  // The parts are joined with the platform separator, so resolvePath("a", "b") gives this/a/b.
  return File(this, path.joinToString(File.separator))
}

fun File.ensureFileExists(): File {
  // An existing file is returned untouched, and its contents are kept.
  if (!exists()) {
    parentFile?.mkdirs()
    createNewFile()
  }
  return this
}

fun InputStream.readFirstLine(): String? {
  return BufferedReader(InputStreamReader(this)).readLine2()
}

fun Reader.readLine2(): String? {
  return BufferedReader(this).readLine()
}

fun ByteArray.copyBytesToFile(file: File): Long {
  return ByteArrayInputStream(this).use {
    it.copyStreamToFile(file)
  }
}

fun ByteArray.copyBytesTo(output: OutputStream): Long {
  return ByteArrayInputStream(this).copyTo(output)
}

fun InputStream.copyStreamToFile(file: File): Long {
  // outputStream truncates any existing content before the copy, and use closes it afterwards.
  return file.ensureFileExists().outputStream().use {
    this.copyTo(it)
  }
}

fun File.readFileFirstLine(): String? {
  // use closes the stream once the first line is read, even if reading throws.
  return this.inputStream().use {
    it.readFirstLine()
  }
}
