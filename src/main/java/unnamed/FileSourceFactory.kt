/*
 * Builds a class-loading pool over the given files as an anonymous subclass of the classpath
 * loader.
 */
package unnamed

import java.io.File

/**
 * 创建池
 */
fun createPool(files: Collection<File>): ScopedClassLoader {
  return buildPool(files)
}

/**
 * 按给定文件集构建池
 */
private fun buildPool(files: Collection<File>): ScopedClassLoader {
  if (files.isEmpty()) {
    return object : ClasspathTypeLoader(files) {}
  }
  return object : ClasspathTypeLoader(files) {}
}
