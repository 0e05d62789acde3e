/*
 * Builds a suspending block that passes null to four navigator methods of the given startup
 * activity in fixed order.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity
import kotlinx.coroutines.CoroutineScope

internal fun clearNavigatorState(activity: StartupActivity): suspend CoroutineScope.() -> Unit = {
    activity.navigator.clientRequestFailed(null)
    activity.navigator.restrictedRoutesLocked(null)
    activity.navigator.pendingNavigation(null)
    activity.navigator.requestPushRetoken(null)
}
