/*
 * Generic helpers that work on a slice of an array, given by a start index and a length or an end
 * index: they create and resize nullable arrays, clear elements, compare a slice with a list, hash
 * a slice and render it as text. indexSum, matchesList and toDisplayString only forward to
 * hashCodeRange, equalsList and joinToString. No method checks its range, so a slice that runs
 * past the array throws ArrayIndexOutOfBoundsException.
 */
package app.ui

object ArrayOps {
    @Suppress("UNCHECKED_CAST")
    fun <E> arrayOfNulls(size: Int): Array<E?> {
        // A negative size throws with a decoded message, and a size of 0 gives an empty array.
        if (size < 0) {
            throw IllegalArgumentException(
                StringCrypt.decode("", (SessionKey.get() xor 0xffff8eb6.toInt()).toShort(), (SessionKey.get() xor 0xffffc573.toInt()).toShort())
            )
        }
        // The array is created with element type Any, so this unchecked cast enforces nothing
        // about E at runtime.
        return kotlin.arrayOfNulls<Any>(size) as Array<E?>
    }

    fun <E> clearElement(array: Array<E?>, index: Int) {
        array[index] = null
    }

    fun <E> clearRange(array: Array<E?>, start: Int, end: Int) {
        for (i in start until end) clearElement(array, i)
    }

    fun indexSum(array: Array<Any?>, start: Int, length: Int): Int = hashCodeRange(array, start, length)

    fun <T> resize(array: Array<T>, newSize: Int): Array<T?> = array.copyOf(newSize)

    fun toDisplayString(array: Array<Any?>, start: Int, length: Int, collection: Collection<*>): String =
        joinToString(array, start, length, collection)

    fun <T> equalsList(array: Array<T>, array1Start: Int, array1Len: Int, list: List<*>): Boolean {
        // A length mismatch fails before any element is read. Elements then compare with ==, so
        // two nulls match.
        if (array1Len != list.size) {
            return false
        }
        for (index in 0 until array1Len) {
            if (array[array1Start.plus(index)] != list[index]) {
                return false
            }
        }
        return true
    }

    fun matchesList(array: Array<Any?>, start: Int, length: Int, list: List<*>): Boolean =
        equalsList(array, start, length, list)

    fun <T> hashCodeRange(array: Array<T>, start: Int, length: Int): Int {
        var hashCode = 1
        for (index in start until start + length) {
            // This is the same 31-based fold as List.hashCode, with null counted as 0, so a slice
            // and a list holding equal elements hash alike. An empty slice gives 1, and a slice
            // holding one null gives 31.
            hashCode = 31 * hashCode + (array[index]?.hashCode() ?: 0)
        }
        return hashCode
    }

    fun <T> joinToString(array: Array<T>, start: Int, length: Int, collection: Collection<T>): String {
        val builder = StringBuilder(length * 3 + 2)
        val prefixKey1 = (GlobalKey.get() xor 0x37a).toShort()
        val prefixKey2 = (GlobalKey.get() xor 0x6e73).toShort()
        builder.append(StringCipher.decode("", prefixKey1, prefixKey2))
        for (i in 0 until length) {
            if (i > 0) builder.append(KeyTable.decode("9.", (RuntimeKey.get() xor 0x132e).toShort()))
            // An element that is the collection itself is written as a decoded placeholder rather
            // than as its own text.
            if (array[start + i] === collection) {
                builder.append(TextCipher.decode("+xmoz(Lyghbasipp<", (RuntimeKey.get() xor 0x24ba).toShort()))
            } else {
                builder.append(array[start + i])
            }
        }
        // Decode the text appended after the elements
        val tailKey = (OffsetKey.get() xor 0xffff9a24.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val tableKey = KeyTable.table[count % KeyTable.table.size]
            // Each code point is lowered by (tailKey + count) xor a key-table entry, chosen by
            // count modulo the table's size.
            codePoints[count] = codec.fromValue(value - ((tailKey + count) xor tableKey.toInt()))
            count++
        }
        builder.append(String(codePoints, 0, count))
        return builder.toString()
    }
}
