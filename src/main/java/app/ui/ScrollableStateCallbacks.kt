/*
 * Declares paired create and destroy hooks, with and without an Activity.
 */
package app.ui

import android.app.Activity

interface ScrollableStateCallbacks {
    fun onCreate(callback: ActivityCallback2)

    fun onCreate(activity: Activity)

    fun onDestroy(): Boolean

    fun onDestroy(activity: Activity)
}
