/*
 * Passes an activity notification on to every listener from impl whose bound activity equals the
 * notified activity. Listeners bound to other activities are skipped.
 */
package app.ui

import android.app.Activity

class ActivityListener(private val impl: LayoutComponentImpl) : ActivityCallback2 {
    override fun notifyActivity(
        activity: Activity,
        consumer: ItemList3,
    ) {
        for (it in impl.listeners()) {
            // Matching uses equals, and when no listener matches, nothing is delivered.
            if (it.boundActivity() == activity) {
                it.deliver(consumer)
            }
        }
    }
}
