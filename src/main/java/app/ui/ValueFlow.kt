/*
 * The contract for a value holder that emits values, reports its current one and collects from
 * LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData

interface ValueFlow<T> {
    suspend fun emit(value: T)
    fun currentValue(): T
    suspend fun collectFrom(source: LiveData<T>): Handle
}
