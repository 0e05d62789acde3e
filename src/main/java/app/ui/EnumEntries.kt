/*
 * Presents an enum's entries as a random-access, read-only list whose lookups use each entry's
 * ordinal instead of scanning. Serialization swaps in an EnumListProxy, and direct deserialization
 * is refused.
 */
package app.ui

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.RandomAccess

/**
 * Read-only list over the entries of an enum class, serialized through [EnumListProxy].
 */
internal class EnumValueList<T : Enum<T>>    (val values: Array<T>) :
    AbstractPrimitiveList<T>(), IndexedEnum<T>, RandomAccess, Serializable {

    override val size: Int
        get() = values.size

    /**
     * An entry counts only if the slot at its ordinal holds that same entry, so an out-of-range
     * ordinal or a different entry gives false.
     */
    override fun contains(element: T): Boolean {
        return values.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): T {
        checkIndex(index, values.size)
        return values[index]
    }

    /**
     * Example: for values [A, B, C], indexOf(C) checks values[2] and returns 2, and an entry not
     * held at its ordinal returns -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (values.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int =
        // Enum entries have unique ordinals
        indexOf(element)

    private fun writeReplace(): Any = EnumListProxy(values)

    /**
     * Rejects any stream that bypasses the proxy by always throwing InvalidObjectException.
     */
    private fun readObject(input: ObjectInputStream) {
        throw InvalidObjectException(CryptoUtil.decryptKeyed("", (EntriesKeys.key() xor -20845).toShort()))
    }
}
