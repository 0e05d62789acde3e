/*
 * Suspend block that ignores its scope and refreshes the captured SubscriptionHolder.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SuspendBlock16(
    @JvmField val holder: SubscriptionHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SubscriptionHolder.refresh(holder)
    }
}
