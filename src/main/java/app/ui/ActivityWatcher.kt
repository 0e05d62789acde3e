/*
 * Listens to the application's screen lifecycle and reports only three events to it. A start or a
 * stop changes the application's count of started screens, and a resume records that screen as
 * current along with its task id. The other four callbacks are left empty, so creation, pausing,
 * state saving and destruction change nothing.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.weltatro.bus.application.BankIDApplication

/** Keeps the application's count of started screens, its current screen and that screen's task id up to date. */
object ActivityWatcher {
    /**
     * Call this once, because each call registers another listener and every start and stop would
     * then be counted again.
     */
    @JvmStatic
    fun bootstrap(application: BankIDApplication) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) = application.markStarted()

            override fun onActivityResumed(activity: Activity) {
                application.setCurrentActivity(activity)
                application.updateTaskId(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) = application.markDone()

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
