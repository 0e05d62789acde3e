/*
 * Hooks an activity into ReportFragment's lifecycle callbacks whenever register is called.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.ReportFragment

class ActivityLifecycleHelper {
    fun register(activity: Activity) {
        activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
    }
}
