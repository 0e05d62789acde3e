package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** The view models' mapping of a LiveData's values. */
object LiveDataMapper {
    /** [source]'s values run through [transform]. */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y?): LiveData<Y> =
        @Suppress("UNCHECKED_CAST")
        (source.map(transform) as LiveData<Y>)
}
