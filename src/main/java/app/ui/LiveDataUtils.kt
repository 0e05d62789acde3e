package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** LiveData made from other LiveData, as the view models combine them. */
object LiveDataUtils {
    /** Follows both sources: each change of either sets [combiner] of their latest values. */
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(first) { result.value = combiner(it, second.value) }
        result.addSource(second) { result.value = combiner(first.value, it) }
        return result
    }

    /** Follows [source], passing on only the values that differ from the last. */
    fun <T> derive(source: LiveData<T>): LiveData<T> {
        val result = MediatorLiveData<T>()
        result.addSource(source) { if (!result.isInitialized || result.value != it) result.value = it }
        return result
    }
}
