/*
 * Pool of weakly held items: each add registers a WeakReference with a shared queue, and every
 * public call first drains that queue so references to collected items leave the list.
 */
package app.ui

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class WeakRefPool<T : Any> {
    @JvmField
    val refs = ListHolder<Reference<out T>>(arrayOfNulls<Reference<out T>>(16), 0)
    @JvmField
    val queue = ReferenceQueue<T>()

    // Drops the references whose referents have been collected.
    private inline fun sweep() {
        var ref = this.queue.poll()
        while (ref != null) {
            this.refs.remove(ref)
            ref = this.queue.poll()
        }
    }

    fun size(): Int {
        sweep()
        return refs.size()
    }

    fun add(item: T) {
        sweep()
        refs.add(WeakReference(item, this.queue))
    }

    fun take(): T? {
        sweep()
        while (refs.size() != 0) {
            // Cleared references are discarded and the loop continues, so null is returned only
            // once the list is empty.
            val ref = BuilderUtils.removeAt(refs, 1).get()
            if (ref != null) {
                return ref
            }
        }
        return null
    }
}
