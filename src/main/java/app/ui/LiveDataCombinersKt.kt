package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/** The view models' combinations of LiveData values. */
object LiveDataCombinersKt {
    /** [block] of the three sources' latest values, again whenever one of them changes. */
    @JvmStatic
    fun <A, B, C, R> combine(
        first: LiveData<A>,
        second: LiveData<B>,
        third: LiveData<C>,
        block: (A?, B?, C?) -> R
    ): LiveData<R> = LiveDataUtils.combine3(first, second, third, block)

    /** [source]'s values run through [transform]. */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y?): LiveData<Y> = LiveDataMapper.map(source, transform)

    /** [source]'s values, each only when it differs from the one before. */
    @JvmStatic
    fun <T> distinct(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()
}

/** [block] of this source's and [other]'s latest values, again whenever either changes. */
fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, block: (A?, B?) -> R): LiveData<R> =
    LiveDataUtils.combine(this, other, block)

/** This source's values, each only when it differs from the one before. */
fun <T> LiveData<T>.distinct(): LiveData<T> = distinctUntilChanged()
