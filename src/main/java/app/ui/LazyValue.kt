/*
 * Holds a value that is computed once from an initializer and published through an atomic
 * compare-and-set, so concurrent readers all see one value. Every public member forwards to a
 * private dispatch that picks a branch from a call id. The branches do the lazy read, report
 * whether a value is set, format the text form, wrap the value for serialization and reject direct
 * deserialization. _value starts as the shared uninitialized marker, and the initializer is
 * cleared once a value is stored.
 */
package app.ui

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LazyValue<T>(
    @JvmField
    @Volatile
    var initializer: ValueProducer<out T>?
) : ValueHolder20<T>, Serializable {
    /**
     * Holds either the uninitialized marker or the computed value; valueUpdater swaps this
     * volatile field.
     */
    @JvmField
    @Volatile
    var _value: Any? = UninitializedMarker.INSTANCE

    @JvmField
    val unset: Any = UninitializedMarker.INSTANCE

    companion object {
        @JvmField
        val valueUpdater: AtomicReferenceFieldUpdater<LazyValue<*>, Any?>

        /**
         * The field name for the updater is built here one character at a time from a seed-derived
         * key, and the updater is then bound to that field of LazyValue.
         */
        init {
            val seed = SlotStore.seed()
            val key = (7413.inv() and seed or (seed.inv() and 0x1cf5)).toShort()
            val source = ""
            val codes = IntArray(source.length)
            val cursor = CharCursor(source)
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[index] = codec.fromCode((key.toInt() xor index) + codec.toCode(ch))
                index++
            }
            @Suppress("UNCHECKED_CAST")
            valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
                LazyValue::class.java,
                Any::class.java,
                String(codes, 0, index)
            ) as AtomicReferenceFieldUpdater<LazyValue<*>, Any?>
        }

        @JvmStatic
        private fun rethrow(thrown: Throwable): RuntimeException = throw thrown

        @JvmStatic
        fun dispatchStatic(i: Int, vararg os: Any?): Any? {
            return when (i % (0x866613cd.toInt() xor Constants.seed())) {
                3 -> null
                else -> null
            }
        }

        @JvmStatic
        fun staticHook() {
            dispatchStatic(498228)
        }
    }

    private fun dispatch(i: Int, vararg os: Any?): Any? {
        return try {
            when (i % (0x866613cd.toInt() xor Constants.seed())) {
                4 -> {
                    val stream = os[0] as ObjectInputStream
                    val seed = Holder2.seed()
                    val key = ((seed or 0x575) and (seed.inv() or 1397.inv())).toShort()
                    val source = ""
                    val codes = IntArray(source.length)
                    val cursor = CharCursor(source)
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        val code = codec.toCode(ch)
                        val tableKey = KeyTable.table[index % KeyTable.table.size]
                        codes[index] = codec.fromCode(code - (tableKey.toInt() xor (key + index)))
                        index++
                    }
                    // Reading this object directly from a stream always ends in
                    // InvalidObjectException.
                    throw InvalidObjectException(String(codes, 0, index))
                }
                // Wraps whatever the value getter returns in a LazyValue2.
                5 -> LazyValue2(value)
                // The fast path returns a stored value. Otherwise the initializer may run in
                // several threads at once, but only the first compareAndSet stores its result. A
                // thread that loses leaves the loop once the field no longer holds the marker and
                // returns the winner's value from _value.
                1126 -> {
                    var current = _value
                    val marker = UninitializedMarker.INSTANCE
                    if (current !== marker) {
                        return current
                    }
                    val initializer = initializer
                    if (initializer != null) {
                        current = initializer.invoke()
                        val updater = valueUpdater
                        do {
                            if (updater.compareAndSet(this, marker, current)) {
                                // Clearing the initializer after a successful store means that
                                // later calls, and callers that raced, never run it again.
                                this.initializer = null
                                return current
                            }
                        } while (updater.get(this) === marker)
                    }
                    _value
                }
                // Text form: the value's own toString when a value is set, otherwise a fixed
                // message from StringDecoderB.
                2353 -> {
                    if (isSet()) {
                        value.toString()
                    } else {
                        val seed = Holder2.seed()
                        StringDecoderB.decode(
                            "",
                            ((seed or 0x3fb) and (seed.inv() or 1019.inv())).toShort(),
                            (Holder2.seed() xor 0x460d).toShort()
                        )
                    }
                }
                // A value counts as set exactly when _value no longer holds the marker.
                3106 -> _value !== UninitializedMarker.INSTANCE
                else -> null
            }
        } catch (t: Throwable) {
            throw rethrow(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = dispatch(213702) as T
    private fun writeReplace(): Any? = dispatch(591232)

    override fun toString(): String = dispatch(394290) as String
    private fun readObject(stream: ObjectInputStream) {
        dispatch(232509, stream)
    }
    override fun isSet(): Boolean = dispatch(375114) as Boolean
    /**
     * Lets callers reach any dispatch branch directly by id.
     */
    override fun callById(i: Int, vararg os: Any?): Any? = dispatch(i, *os)
}
