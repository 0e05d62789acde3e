/*
 * Factory helpers for integer lists, returned either as the read-only IntValues type or as the
 * mutable IntArrayList2. Fixed-arity factories size the list to exactly their element count, and
 * vararg ones size it to values.size. The build variants fill a fresh list through apply with the
 * caller's lambda.
 */
package app.ui

object IntVectors {

    /**
     * One shared zero-capacity instance is returned by emptyList and by of() with no arguments, so
     * every such caller sees the same object.
     */
    @JvmField
    val empty: IntValues = IntArrayList2(0)

    @JvmStatic
    fun create(): IntArrayList2 {
        return IntArrayList2()
    }

    @JvmStatic
    inline fun build(builder: IntArrayList2.() -> Unit): IntValues {
        return IntArrayList2().apply(builder)
    }

    @JvmStatic
    fun emptyList(): IntValues = empty

    @JvmStatic
    fun of(): IntValues = empty

    @JvmStatic
    fun mutableOf(value: Int): IntArrayList2 {
        return IntArrayList2(1).apply { add(value) }
    }

    @JvmStatic
    fun of(value: Int): IntValues {
        return mutableOf(value)
    }

    @JvmStatic
    inline fun build(initialCapacity: Int, builder: IntArrayList2.() -> Unit): IntValues {
        return IntArrayList2(initialCapacity).apply(builder)
    }

    @JvmStatic
    fun of(value1: Int, value2: Int): IntValues {
        return mutableOf(value1, value2)
    }

    @JvmStatic
    fun of(value1: Int, value2: Int, value3: Int): IntValues {
        return mutableOf(value1, value2, value3)
    }

    @JvmStatic
    fun mutableOf(value1: Int, value2: Int): IntArrayList2 {
        return IntArrayList2(2).apply {
            add(value1)
            add(value2)
        }
    }

    @JvmStatic
    fun of(vararg values: Int): IntValues {
        // addAll inserts at the list's current size, that is at its end, so the values keep their
        // order.
        return IntArrayList2(values.size).apply { addAll(size, values) }
    }

    @JvmStatic
    fun mutableOf(value1: Int, value2: Int, value3: Int): IntArrayList2 {
        return IntArrayList2(3).apply {
            add(value1)
            add(value2)
            add(value3)
        }
    }

    @JvmStatic
    fun mutableOf(vararg values: Int): IntArrayList2 {
        return IntArrayList2(values.size).apply { addAll(size, values) }
    }
}
