package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** LiveData made from other LiveData, as the view models combine them. */
object LiveDataUtils {
    /** Follows both sources: each change of either sets [combiner] of their latest values. */
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(first) { result.value = combiner(it, second.value) }
        result.addSource(second) { result.value = combiner(first.value, it) }
        return result
    }

    /** Follows three sources, as [combine] follows two. */
    fun <A, B, C, R> combine3(
        first: LiveData<A>,
        second: LiveData<B>,
        third: LiveData<C>,
        combiner: (A?, B?, C?) -> R,
    ): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(first) { result.value = combiner(it, second.value, third.value) }
        result.addSource(second) { result.value = combiner(first.value, it, third.value) }
        result.addSource(third) { result.value = combiner(first.value, second.value, it) }
        return result
    }

    /** Follows [source], passing on only the values that are not null. */
    fun <T : Any> filterNotNull(source: LiveData<T?>): LiveData<T> {
        val result = MediatorLiveData<T>()
        result.addSource(source) { if (it != null) result.value = it }
        return result
    }

    /** Follows [source], passing on only the values that differ from the last. */
    fun <T> derive(source: LiveData<T>): LiveData<T> {
        val result = MediatorLiveData<T>()
        result.addSource(source) { if (!result.isInitialized || result.value != it) result.value = it }
        return result
    }
}

/** Waits, while [owner] is active, for the first value (the current one included) that [predicate] accepts. */
suspend fun <T> LiveData<T>.awaitValue(owner: LifecycleOwner, predicate: (T) -> Boolean): T =
    suspendCancellableCoroutine { continuation ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                if (predicate(value)) {
                    removeObserver(this)
                    continuation.resume(value)
                }
            }
        }
        continuation.invokeOnCancellation { removeObserver(observer) }
        observe(owner, observer)
    }
