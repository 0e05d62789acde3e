/*
 * Immutable value with two optional extras; an UNSET sentinel, checked by identity, marks an
 * absent extra so that null stays a valid value. The with methods return copies that change one
 * field.
 */
package app.ui

class Triple<V>(val value: V, val first: Any? = Defaults32.UNSET, val second: Any? = Defaults32.UNSET) {
    fun hasFirst(): Boolean {
        return first !== Defaults32.UNSET
    }

    fun hasSecond(): Boolean {
        return second !== Defaults32.UNSET
    }

    fun withValue(value: V): Triple<V> {
        return Triple(value, first, second)
    }

    fun withSecond(second: Any?): Triple<V> {
        return Triple(value, first, second)
    }

    fun withFirst(first: Any?): Triple<V> {
        return Triple(value, first, second)
    }
}
