/*
 * Wraps a caller-supplied MutableMap so it can be read but not changed through this wrapper.
 * Lookups, size, equality, hashing and toString go straight to the backing map at call time, and
 * the key, value and entry views are wrapped once at construction. Every mutating override throws
 * UnsupportedOperationException without touching the map. Before throwing, each one builds the
 * exception message through decodeText or a cipher helper, drawing one or two values from a seed
 * source's nextValue.
 */
package app.ui

import java.util.function.BiFunction
import java.util.function.Function

class UnmodifiableMap<K : Any, V : Any>(
    @JvmField val map: MutableMap<K, V>
) :
    MutableMap<K, V>, IndexedCollection, IndexedMap<K, V> {
    /**
     * These are built once here, so keys, values and entries return the same wrapper instances on
     * every access rather than new ones.
     */
    @JvmField val keySetView: TypedSet<K> = SetView(map.keys)
    @JvmField val valuesView: CollectionView<V> = UnmodifiableCollection(map.values)
    @JvmField val entriesView: TypedSet<MutableMap.MutableEntry<K, V>> = SetView(map.entries)

    override fun clear() {
        // nextValue is called twice, first for mask and then for offset, before the throw; that is
        // the only work clear does.
        val mask = (SeedSource.nextValue() xor 0xffffd65a.toInt()).toShort()
        val offset = (SeedSource.nextValue() xor 0xfffff84a.toInt()).toShort()
        throw UnsupportedOperationException(decodeText("") { index, value -> mask + index + value - offset })
    }

    /**
     * remappingFunction is never called and key is never looked up; the method fails on every
     * input.
     */
    override fun compute(key: K, remappingFunction: BiFunction<in K, in V?, out V?>): V? {
        val mask = (SeedGenerator2.nextValue() xor 0x2ab5).toShort()
        val step = (SeedGenerator2.nextValue() xor 0x5508).toShort()
        throw UnsupportedOperationException(decodeText("") { index, value ->
            (StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (mask + mask + index * step)) + value
        })
    }

    override fun computeIfAbsent(key: K, mappingFunction: Function<in K, out V>): V {
        throw UnsupportedOperationException(StringCrypt.decode("", (RandomSource2.nextValue() xor 0x478c).toShort()))
    }

    override fun computeIfPresent(key: K, remappingFunction: BiFunction<in K, in V, out V?>): V? {
        throw UnsupportedOperationException(MessageCipher.decode("", (Seeds.nextValue() xor 0xffffd23f.toInt()).toShort()))
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    /**
     * Delegates to the backing map's equals, so this wrapper compares equal to any map with the
     * same entries; hashCode below comes from the same map, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return map == other
    }

    override fun get(key: K): V? {
        return map[key]
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun merge(key: K, value: V, remappingFunction: BiFunction<in V, in V, out V?>): V? {
        val mask = (SlotStore.nextValue() xor 0x2553).toShort()
        throw UnsupportedOperationException(decodeText("") { index, code -> mask + mask + index + code })
    }

    /**
     * The declared V return value is never produced, since every path throws.
     */
    override fun put(key: K, value: V): V {
        throw UnsupportedOperationException(PairKeyCipher.decode("", (Seeds.nextValue() xor 0xffff846d.toInt()).toShort(), (Seeds.nextValue() xor 0xffffb6a9.toInt()).toShort()))
    }

    override fun putAll(from: Map<out K, V>) {
        val mask = (SeedSource.nextValue() xor 0xffffa90b.toInt()).toShort()
        throw UnsupportedOperationException(decodeText("") { index, value ->
            (StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (mask + mask + index)) + value
        })
    }

    override fun putIfAbsent(key: K, value: V): V {
        throw UnsupportedOperationException(DualKeyCipher.decode("", (SlotStore.nextValue() xor 0x1805).toShort(), (SlotStore.nextValue() xor 0x7714).toShort()))
    }

    /**
     * Both remove overloads, this one and remove(key, value) below, throw whether or not key is
     * present.
     */
    override fun remove(key: K): V {
        val mask = (Seeds.nextValue() xor 0xffff8ce9.toInt()).toShort()
        throw UnsupportedOperationException(decodeText("") { index, value -> mask + mask + mask + index + value })
    }

    override fun replace(key: K, value: V): V {
        val mask = (SeedGenerator2.nextValue() xor 0x759).toShort()
        val offset = (SeedGenerator2.nextValue() xor 0x28a3).toShort()
        throw UnsupportedOperationException(decodeText("") { index, code -> code - (mask + index) - offset })
    }

    override fun replaceAll(function: BiFunction<in K, in V, out V>) {
        throw UnsupportedOperationException(StringCrypt.decodeSecondary("", (PcgRandom.nextValue() xor 0xffffbed4.toInt()).toShort()))
    }

    override fun toString(): String {
        return map.toString()
    }

    /**
     * Read from the backing map on each access, so changes made directly to map show up here.
     */
    override val size: Int
        get() = this.map.size
    override val keys: TypedSet<K>
        get() = this.keySetView
    override val values: CollectionView<V>
        get() = this.valuesView
    override val entries: TypedSet<MutableMap.MutableEntry<K, V>>
        get() = this.entriesView

    override fun remove(key: K, value: V): Boolean {
        val mask = (SeedSource.nextValue() xor 0xffffed1c.toInt()).toShort()
        val step = (SeedSource.nextValue() xor 0xffffd08d.toInt()).toShort()
        throw UnsupportedOperationException(decodeText("") { index, code -> ((index * step) xor mask.toInt()) + code })
    }

    override fun replace(key: K, oldValue: V, newValue: V): Boolean {
        val mask = (PcgRandom.nextValue() xor 0xfffffc06.toInt()).toShort()
        throw UnsupportedOperationException(decodeText("") { index, value -> mask + index + value })
    }

    /** Decodes [text] code point by code point, mapping each value through [transform]. */
    private inline fun decodeText(text: String, transform: (index: Int, value: Int) -> Int): String {
        // Sized by UTF-16 length, which is at least the number of values the cursor can yield, so
        // codes never overflows; count records how many slots were filled.
        val codes = IntArray(text.length)
        val cursor = StringCursor(text)
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val decoder = CharDecoder.forChar(c)
            // transform receives count, the position among decoded values, together with the
            // decoder's numeric value for c, and its result is turned back into a code by the same
            // decoder.
            codes[count] = decoder.fromValue(transform(count, decoder.toValue(c)))
            count++
        }
        // Only the first count entries are used, so any unfilled trailing slots in codes are
        // ignored.
        return String(codes, 0, count)
    }
}
