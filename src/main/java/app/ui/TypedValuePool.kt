/*
 * Caches one resolved TypedValue per resource id and guards every access with the instance's own
 * lock.
 */
package app.ui

import android.content.res.Resources
import android.util.TypedValue

internal class TypedValuePool {
    private val pool = PoolStore<TypedValue>()

    fun obtain(res: Resources, id: Int) = synchronized(this@TypedValuePool) {
        // On a miss, references are resolved before the value is stored, so later hits skip
        // Resources.getValue.
        pool[id] ?: TypedValue().also {
            res.getValue(id, it, /* resolveRefs= */ true)
            pool.put(id, it)
        }
    }

    fun clear() {
        synchronized(this@TypedValuePool) { pool.clear() }
    }
}
