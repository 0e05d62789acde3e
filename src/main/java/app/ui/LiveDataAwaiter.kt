package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * An observer that waits for a LiveData value matching a predicate.
 *
 * When a value satisfying the predicate is emitted, the observer is removed from the LiveData
 * and the coroutine is resumed with the matching value.
 *
 * @param predicate Function to test each emitted value.
 * @param observerRef Holder for the observer to allow self-removal.
 * @param continuation The coroutine continuation to resume with the matching value.
 * @param data The LiveData being observed.
 */
class LiveDataAwaiter<T>(
    private val predicate: Function1<T, Boolean>,
    private val observerRef: Holder2<Observer<T>>,
    private val continuation: Delegate<in T>,
    private val data: LiveData<T>,
) : Observer<T> {
    override fun onChanged(value: T) {
        val isExpectedValue = predicate(value)
        if (isExpectedValue) {
            observerRef.value?.let { wrappedObserver ->
                data.removeObserver(wrappedObserver)
            }
            continuation.resumeWith(Result.success(value))
        }
    }
}
