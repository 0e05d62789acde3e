/*
 * Holds one state value with its producer, policy and optional callback and mapper. getValue
 * returns null when remembered, else the callback's value, else the stored value, and logs and
 * throws when that is null. consumed clears the fresh flag and returns the same instance.
 */
package app.ui

class ValueHolder14<T>(
    val type: StateProducer<T>,
    private val value: T?,
    private val remembered: Boolean,
    val policy: Supplier2<T>,
    val callback: Callback3<T>?,
    val mapper: SingleArgFunction<ValueProvider6, T>?,
    val persistent: Boolean
) {

    private var fresh: Boolean = true

    val rawValue: T? get() = value

    val isFresh: Boolean get() = fresh

    fun getValue(): T? {
        if (remembered) {
            return null
        }
        val cb = callback
        if (cb != null) {
            return cb.value
        }
        return value ?: run {
            Logger2.log(StringDecoder3.decode("", (0x2ca xor SeedGenerator2.next()).toShort(), (0x3d3c xor SeedGenerator2.next()).toShort()))
            throw NothingValueException()
        }
    }

    /**
     * For example, remembered with persistent false gives true; persistent true always gives
     * false.
     */
    val isValueSet: Boolean get() = (remembered || rawValue != null) && !persistent

    fun consumed(): ValueHolder14<T> {
        fresh = false
        return this
    }

    companion object {
        const val BITS = 8
        fun reset() {}
        fun release() {}
    }
}
