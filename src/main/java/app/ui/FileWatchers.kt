/*
 * Shares one FileWatcher per canonical path among many listeners. The watcher starts when its
 * first listener registers and is stopped and removed when its last listener leaves. All map and
 * listener changes run under FileWatcher.lock. watchFlow emits Unit on each callback and disposes
 * its registration when the flow closes.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object FileWatchers {
    val watchers: MutableMap<String, FileWatcher>
        get() = FileWatcher.watchers

    fun watch(file: File, listener: (String) -> Unit): Lifecycle {
        // Canonicalizing lets different spellings of one file share a single watcher and map key.
        val path = file.canonicalFile.path

        return synchronized(FileWatcher.lock) {
            val watcher = watchers.getOrPut(path) {
                FileWatcher(path)
            }
            watcher.listeners.add(listener)
            // The first listener starts the underlying watcher
            if (watcher.listeners.size == 1) {
                watcher.startWatching()
            }
            Lifecycle { removeListener(path, listener) }
        }
    }

    /**
     * An unknown path or listener is ignored, and the watcher stays alive while any listener
     * remains.
     */
    fun unregister(path: String, listener: (String) -> Unit) {
        synchronized(FileWatcher.lock) {
            watchers[path]?.let { watcher ->
                watcher.listeners.remove(listener)
                if (watcher.listeners.isEmpty()) {
                    watchers.remove(path)
                    watcher.stopWatching()
                }
            }
        }
    }

    private fun removeListener(path: String, listener: (String) -> Unit) {
        unregister(path, listener)
    }

    fun watchFlow(file: File): Flow<Unit> = callbackFlow {
        val handle = watch(file) { trySend(Unit) }
        awaitClose { handle.dispose() }
    }

    fun clearAll() {
        synchronized(FileWatcher.lock) {
            watchers.values.forEach { it.stopWatching() }
            watchers.clear()
        }
    }
}
