package app.ui

import java.util.concurrent.atomic.AtomicReference

internal object AtomicRefs {
    fun <T> set2(ref: AtomicReference<T>, value: T) = ref.set(value)
    // Does nothing with the reference
    fun clear(ref: AtomicReference<*>) {}
    fun <T> get(ref: AtomicReference<T>): T = ref.get()
    // Never returns normally; transform has to throw to leave the loop
    fun <T> update(ref: AtomicReference<T>, transform: Function2<AtomicReference<T>, T, Unit>) {
        while (true) transform(ref, get(ref))
    }
}
