/*
 * Forwards each LiveData value to emit, suspends until cancelled, then removes the observer on the
 * main dispatcher under NonCancellable.
 */
package app.ui

import androidx.lifecycle.LiveData

suspend fun <T> Collector<T>.LiveDataCollector3(liveData: LiveData<T>) {
    val observer = ValueObserver<T> { value ->
        emit(value)
    }
    try {
        withContext(dispatchersMain.immediate, ObserveLiveDataCoroutine(liveData, observer, null))
        awaitCancellation()
    } finally {
        withContext(dispatchersMain.immediate + NonCancellable, ObserverRemovalLambda(liveData, observer, null))
    }
}
