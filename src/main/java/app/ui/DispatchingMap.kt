/*
 * A read-only Map whose every query is derived by scanning the abstract entries set that
 * subclasses supply. Key and value views are created on first access and cached in volatile
 * fields. Lookups compare keys with ==, so a null key is matched like any other key. Equality
 * accepts any Map of the same size whose entries all match, and toString joins entries between a
 * decoded separator, prefix and postfix.
 */
package app.ui

abstract class DispatchingMap<K, V> : Map<K, V> {
    @Volatile
    private var valuesView: Collection<V>? = null

    @Volatile
    private var keysView: Set<K>? = null

    abstract override val entries: Set<Map.Entry<K, V>>

    override val keys: Set<K>
        get() {
            if (keysView == null) {
                keysView = MapKeysView(this)
            }
            return keysView!!
        }

    override val values: Collection<V>
        get() {
            if (valuesView == null) {
                valuesView = MapValuesView(this)
            }
            return valuesView!!
        }

    override val size: Int
        get() = entries.size

    override fun isEmpty(): Boolean = size == 0

    /**
     * Linear scan over entries.
     */
    override fun containsKey(key: K): Boolean {
        return findEntry(key) != null
    }

    override fun containsValue(value: V): Boolean {
        return entries.any { it.value == value }
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    override fun get(key: K): V? {
        return findEntry(key)?.value
    }

    override fun hashCode(): Int = entries.hashCode()

    override fun equals(other: Any?): Boolean {
        // Size is checked first, so maps of different sizes fail before any entry is compared.
        return other === this || (other is Map<*, *> && size == other.size && other.entries.all { entryMatches(it) })
    }

    override fun toString(): String {
        // Separator, prefix and postfix are stored encoded and decoded on each call.
        val separatorSeed = SaltSeed.next()
        val separatorShift = SaltSeed.next()
        val separator = StringDescrambler.descramble(
            "",
            (separatorSeed xor -24179).toShort(),
            (separatorShift xor -18798).toShort()
        )
        // Prefix code points are lowered by key plus index, then raised by the shift, e.g. key 3,
        // shift 1, index 2 gives a net change of -4.
        val prefixKey = (MaskSeed.next() xor 0x5008).toShort()
        val prefixShift = (MaskSeed.next() xor 0x5557).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = StringCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val codePoint = prefixCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixLength) + prefixShift)
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val postfix = KeyTable.decode("", (SeedSource.next() xor 0x425c).toShort())
        return entries.joinToString(separator, prefix, postfix) { entryToString(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun entryMatches(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) return false
        val key = entry.key
        val value = entry.value
        // The cast lets a key of unknown type be looked up.
        val ourValue = (this as Map<Any?, V>)[key]
        if (value != ourValue) return false
        if (ourValue == null && !(this as Map<Any?, V>).containsKey(key)) return false
        return true
    }

    private fun findEntry(key: K): Map.Entry<K, V>? {
        return entries.find { it.key == key }
    }

    private fun entryToString(entry: Map.Entry<K, V>): String {
        // Key and value text are joined with nothing between them.
        return "${entryAsChars(entry.key)}${entryAsChars(entry.value)}"
    }

    private fun entryAsChars(value: Any?): String {
        // A map that contains itself is not printed recursively.
        if (value === this) {
            return StringUnmasker.unmask("", (KeySeed.next() xor -2041).toShort())
        }
        // A null value prints as "null".
        return value.toString()
    }

    companion object
}
