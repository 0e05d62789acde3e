/*
 * Receives window layout updates for one Activity, maps each through FoldingFeatureMapper, caches
 * the newest result and sends it to every registered listener. Adding, removing and delivering all
 * hold one ReentrantLock. A new listener first gets the cached layout, if there is one, and then
 * each later update.
 */
package app.ui

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

private class WindowLayoutConsumer(
    val activity: Activity
) : Consumer<WindowLayoutInfo> {
    /**
     * Stays null until the first accept, so a listener added before then gets nothing on
     * registration.
     */
    var layoutInfo: ItemList3? = null
    private val lock = ReentrantLock()

    private val listeners = mutableSetOf<Callback2<ItemList3>>()

    fun removeListener(r: Callback2<ItemList3>) {
        lock.withLock { listeners.remove(r) }
    }

    fun hasNoListeners(): Boolean {
        return listeners.isEmpty()
    }

    fun addListener(r: Callback2<ItemList3>) {
        lock.withLock {
            // The replay comes before the add, inside the lock, so no accept can run in between
            // and send the listener an update twice or out of order.
            layoutInfo?.let { r.accept(it) }
            listeners.add(r)
        }
    }

    override fun accept(v: WindowLayoutInfo) {
        lock.withLock {
            val newLayout = FoldingFeatureMapper.mapWindowLayout(activity, v)
            layoutInfo = newLayout
            listeners.forEach {
                it.accept(newLayout)
            }
        }
    }
}
