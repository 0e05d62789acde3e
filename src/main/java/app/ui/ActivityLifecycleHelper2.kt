/*
 * Static helper that registers lifecycle callbacks on one given activity rather than on the whole
 * application.
 */
package app.ui

import android.app.Activity
import android.app.Application

import kotlin.jvm.JvmStatic

internal object ActivityLifecycleHelper2 {
    @JvmStatic
    fun register(activity: Activity, callbacks: Application.ActivityLifecycleCallbacks) =
        activity.registerActivityLifecycleCallbacks(callbacks)
}
