/*
 * Offers a static factory that wraps a java.nio FileSystem in a ResourceReader, returned as a
 * ResourceFileSystem.
 */
package app.ui

import java.nio.file.FileSystem

interface FileSystemHolder {
  companion object {
    @JvmStatic
    fun get(system: FileSystem): ResourceFileSystem = ResourceReader(system)
  }
}
