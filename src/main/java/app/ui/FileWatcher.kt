/*
 * Shares one FileObserver per path among any number of listeners, each told the name carried by
 * MOVED_TO events. addWatcher creates and starts the observer on the first request for a path and
 * returns a handle. Removing the last listener through that handle stops the observer and drops it
 * from the registry, so a later request starts a fresh one.
 */
package app.ui

import android.os.FileObserver
import java.util.concurrent.CopyOnWriteArrayList

class FileWatcher private constructor(val path: String) : FileObserver(path, FileObserver.MOVED_TO) {
    private val listeners = CopyOnWriteArrayList<((String?) -> Unit)>()

    companion object {
        // Registry of running watchers keyed by path, read and written only while holding lock.
        private val watchers = mutableMapOf<String, FileWatcher>()
        private val lock = Any()

        fun addWatcher(path: String, listener: (String?) -> Unit): MultiFn {
            synchronized(lock) {
                val watcher = watchers.getOrPut(path) {
                    FileWatcher(path).also {
                        it.startWatching()
                    }
                }
                watcher.listeners.add(listener)

                // The handle captures this exact watcher and listener, so it removes only the
                // listener it was created for.
                return object : MultiFn {
                    override fun removeListener() {
                        synchronized(lock) {
                            watcher.listeners.remove(listener)
                            if (watcher.listeners.isEmpty()) {
                                watcher.stopWatching()
                                watchers.remove(path)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onEvent(event: Int, path: String?) {
        // FileObserver delivers events on a background thread, and the copy-on-write list lets
        // listeners change while this loop runs.
        listeners.forEach { it(path) }
    }
}
