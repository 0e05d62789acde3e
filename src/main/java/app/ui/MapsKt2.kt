/*
 * Map extensions for default-value wrappers and strict lookup. withDefault and withDefaultMutable
 * wrap a map in a computing map. They first unwrap an existing keyed wrapper, so the new default
 * replaces the old one instead of stacking on it. getValue returns the stored value or throws
 * NoSuchElementException.
 */
package app.ui

import java.util.NoSuchElementException

@Suppress("UNCHECKED_CAST")
public fun <K, V> MutableMap<K, V>.withDefaultMutable(defaultValue: (key: K) -> V): MutableMap<K, V> =
    if (this is MutableKeyedMap<*, *>) (this as MutableKeyedMap<K, V>).delegate().withDefaultMutable(defaultValue)
    else MutableComputingMap(this, defaultValue)

@Suppress("UNCHECKED_CAST")
public fun <K, V> Map<out K, V>.getValue(key: K): V {
    // Keyed wrappers answer with their own implicit default instead of throwing.
    if (this is KeyedMap<*, *>) return (this as KeyedMap<K, V>).getOrImplicitDefault(key)
    val map = this as Map<K, V>
    val value = map[key]
    // A null value counts as missing only when the key is absent, so a key explicitly mapped to
    // null returns null.
    if (value == null && !map.containsKey(key)) {
        val seed = LookupSeed.value()
        val shift = (seed xor 0x6648).inv().toShort()
        val chars = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val table = GlyphTable.of(codePoint)
            chars[count] = table.fromIndex(table.toIndex(codePoint) + shift + shift + count)
            count++
        }
        val prefix = String(chars, 0, count)
        // The exception message places the missing key between the two generated text pieces.
        val builder = StringBuilder(prefix).append(key)
        val first = LookupSeed.value()
        val second = LookupSeed.value()
        val message = builder.append(
            TextUnmasker.unmask("", (first xor 0x79ae).inv().toShort(), (second xor 0x5112).inv().toShort())
        ).toString()
        throw NoSuchElementException(message)
    }
    return value as V
}

@Suppress("UNCHECKED_CAST")
public fun <K, V> Map<K, V>.withDefault(defaultValue: (key: K) -> V) : Map<K, V> =
    if (this is KeyedMap<*, *>) (this as KeyedMap<K, V>).delegate().withDefault(defaultValue)
    else ComputingMap(this, defaultValue)
