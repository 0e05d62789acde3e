/*
 * Removes this file's entry, keyed by absolute path, from the shared FileCache while holding the
 * registry's lock.
 */
package app.ui

import java.io.File

@Marker4
class CacheEvictor(private val file: File) : () -> Unit {
  override fun invoke() = evict()

  fun evict() {
    val registry = FileCache
    synchronized(registry.defaultValueLock) {
      registry.cache().remove(file.absolutePath)
    }
  }
}
