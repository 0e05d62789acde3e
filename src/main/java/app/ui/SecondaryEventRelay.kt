package app.ui

import androidx.lifecycle.Observer

/** An observer that hands each value to [callback]; two relays of the same callback are equal. */
internal class SecondaryEventRelay<T>(val callback: (T) -> Unit) : Observer<T> {
    override fun equals(other: Any?): Boolean =
        other is SecondaryEventRelay<*> && callback == other.callback

    override fun hashCode(): Int = callback.hashCode()

    override fun onChanged(value: T) {
        callback(value)
    }
}
