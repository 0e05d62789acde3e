/*
 * Keeps the current Context and hands it to ContextAttacher listeners: attach stores and
 * broadcasts it, register replays any stored one to the newcomer, and detach clears it without
 * telling listeners.
 */
package app.ui

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Thread-safe Context holder with listener registration.
 */
class ContextHolder5 {
    @Volatile
    private var context: Context? = null
    private val listeners = CopyOnWriteArraySet<ContextAttacher>()

    fun attach(c: Context) {
        context = c
        listeners.forEach { it.attach(c) }
    }

    fun detach() {
        context = null
    }

    fun register(listener: ContextAttacher) {
        // Notify immediately if a context is already available.
        context?.let { listener.attach(it) }
        listeners.add(listener)
    }

    fun context(): Context? = context

    fun unregister(listener: ContextAttacher) {
        listeners.remove(listener)
    }
}
