/*
 * Hands out input connections for an editor while the session is open, and flushes each registered
 * one when the session closes. Opening and closing run under one lock, so a connection is either
 * registered before close flushes it or is never created, because creation returns null after
 * close. Entries whose holder no longer yields a committer are skipped during the flush.
 */
package app.ui

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

class InputSession2(
    val factory: InputConnectionFactory,
    val onClose: ActionHandler<Unit>
) {
    var closed: Boolean = false
    val lock: Any = Any()
    /**
     * Starts empty with room for 16 entries and is cleared after every close.
     */
    var committers: ListHolder<WeakHolder<InputCommitter>> =
        ListHolder(arrayOfNulls<WeakHolder<InputCommitter>>(16), 0)

    fun close() {
        synchronized(this.lock) {
            this.closed = true
            val holder = this.committers
            val items = holder.items
            val size = holder.size()
            for (i in 0 until size) {
                val committer = (items[i] as WeakHolder<*>).get() as InputCommitter?
                if (committer != null) {
                    committer.flush()
                }
            }
            this.committers.clear()
        }
    }

    fun isOpen(): Boolean {
        return !this.closed
    }

    fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        synchronized(this.lock) {
            if (!this.closed) {
                val connection: InputCommitter = InputConnectionFactory2.create(
                    this.factory.createParams(outAttrs),
                    InputConnectionCallback(this)
                )
                this.committers.add(WeakHolder(connection))
                return connection
            }
        }
        return null
    }
}
