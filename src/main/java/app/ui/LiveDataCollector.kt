/*
 * Suspends while the owner's auto-refresh emitter emits the given LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData

internal suspend fun CoroutineScope3.collectLiveData(
    owner: LiveDataEmitter,
    data: LiveData<*>,
) {
    owner.autoRefresh().emitSuspend(data)
}
