package ek

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged

object LiveDataTransforms {
    fun <T> distinct(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    /** A value made of the latest values of [first] and [second], again each time either changes. */
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, merge: (A?, B?) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            addSource(first) { value = merge(it, second.value) }
            addSource(second) { value = merge(first.value, it) }
        }
}
