/*
 * Links layout-change callbacks to activities, keeping one WindowLayoutConsumer per activity that
 * is registered with the WindowLayoutComponent. Registering the first callback for an activity
 * creates and attaches a consumer, and later callbacks for that activity join the same consumer.
 * Unregistering removes the callback from its consumer and detaches the consumer from the
 * component once it has no listeners left. Both methods hold lock while they read or change the
 * two maps.
 */
package app.ui

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutManager(val component: WindowLayoutComponent) : LayoutChangeRegistry {
    val lock: ReentrantLock = ReentrantLock()

    /**
     * One consumer per activity, which the component calls for that activity's layout changes.
     */
    val consumersByActivity: MutableMap<Activity, WindowLayoutConsumer> = LinkedHashMap()

    /**
     * Reverse lookup that lets unregister find a callback's activity and then its consumer.
     */
    val activityByCallback: MutableMap<Consumer2<ItemList3>, Activity> = LinkedHashMap()

    override fun registerLayoutChangeCallback(
        context: Activity,
        executor: Executor?,
        callback: Consumer2<ItemList3>,
    ) {
        lock.withLock {
            val consumer = consumersByActivity[context]
            if (consumer == null) {
                val newConsumer = WindowLayoutConsumer(context)
                consumersByActivity[context] = newConsumer
                activityByCallback[callback] = context
                newConsumer.addListener(callback)

                // The component gets only one listener per activity, added when the activity's
                // first callback arrives.
                component.addWindowLayoutInfoListener(context, newConsumer)
            } else {
                consumer.addListener(callback)
                activityByCallback[callback] = context
            }
        }
    }

    override fun unregisterLayoutChangeCallback(callback: Consumer2<ItemList3>) {
        lock.withLock {
            // A callback that was never registered makes this call return without any effect.
            val extensionCallback = activityByCallback[callback] ?: return
            val consumer = consumersByActivity[extensionCallback] ?: return
            consumer.removeListener(callback)
            // The consumer is detached from the component only after its last listener is removed.
            if (consumer.isEmpty()) {
                component.removeWindowLayoutInfoListener(consumer)
            }
        }
    }
}
