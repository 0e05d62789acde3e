/*
 * Builds AutoRefreshLiveData from a suspending block, and the Duration overload converts its
 * timeout to milliseconds first. observeSource subscribes a MediatorData to another LiveData from
 * the main dispatcher and returns a handle. Disposing that handle removes the observer.
 */
package app.ui

import androidx.lifecycle.LiveData
import kotlinx.coroutines.withContext
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

const val DEFAULT_TIMEOUT_MS = 5000L

@JvmOverloads
fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutMillis: Long = DEFAULT_TIMEOUT_MS,
    block: suspend EmitterScope<T>.() -> Unit,
): LiveData<T> = AutoRefreshLiveData(context, timeoutMillis, block)

@JvmOverloads
fun <T> liveData(
    duration: Duration,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend EmitterScope<T>.() -> Unit,
): LiveData<T> = AutoRefreshLiveData(context, DurationConverter.toMillis(duration), block)

suspend fun <T> MediatorData<T>.observeSource(
    data: LiveData<T>,
): DisposableHandle = withContext(CoroutineDispatchers.main.immediate) {
    object : LiveDataObserveJob(data) {
        override fun onChanged(value: T) {
            val hasActive = hasActiveObservers()
            // The count is raised around the forwarded value, and onActive runs only when the
            // count goes from 0 to 1.
            if (lifecycleRefCount++ == 0) onActive()

            this@observeSource.onChanged(value)

            if (--lifecycleRefCount == 0) onInactive()
            // If forwarding the value changed whether active observers exist, the lifecycle state
            // is recomputed.
            if (hasActive != hasActiveObservers()) invalidateLifecycleState()
        }

        override fun onDispose() {
            data.removeObserver(this)
        }
    }
}
