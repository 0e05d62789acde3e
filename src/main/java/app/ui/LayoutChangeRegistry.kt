package app.ui

import android.app.Activity
import java.util.concurrent.Executor

/**
 * Source of layout change updates for an activity.
 */
interface LayoutChangeRegistry {
    /**
     * Registers [callback] to receive layout changes of [activity] on [executor].
     */
    fun registerLayoutChangeCallback(activity: Activity, executor: Executor, callback: Callback2<ItemList3>)

    /**
     * Unregisters a callback added with [registerLayoutChangeCallback].
     */
    fun unregisterLayoutChangeCallback(callback: Callback2<ItemList3>)
}
