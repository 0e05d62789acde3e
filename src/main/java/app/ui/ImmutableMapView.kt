/*
 * Read-only MutableMap wrapper over a BackingMap: queries go straight to the delegate, the three
 * collection views are built over the same delegate on first access and then reused, and every
 * mutating method ends by throwing UnsupportedOperationException. Some mutators assemble the
 * exception message with a per-code-point loop, others get it from a helper; no method here writes
 * to the delegate.
 */
package app.ui

import java.util.function.BiFunction
import java.util.function.Function

public class ImmutableMapView<K, V>(
    private val delegate: BackingMap<K, V>
) : MutableMap<K, V>, Marker12 {
    /**
     * Null until the matching property is first read; after that the same view object is returned
     * each time.
     */
    private var entriesCache: EntrySet<K, V>? = null
    private var keysCache: MapKeySetView2<K, V>? = null
    private var valuesCache: ValuesView<K, V>? = null

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entriesCache ?: EntrySet(delegate).also { entriesCache = it }

    override val keys: MutableSet<K>
        get() = keysCache ?: MapKeySetView2(delegate).also { keysCache = it }

    override val size: Int
        get() = delegate.size

    override val values: MutableCollection<V>
        get() = valuesCache ?: ValuesView(delegate).also { valuesCache = it }

    override fun clear() {
        // The message is built from this base and each code point's position; codes is sized to
        // the source text's length and the loop runs once per code point, so the two match.
        val base = (SlotStore.nextSlot() xor 0x58bd).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        // Decodes the obfuscated message one code point at a time.
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            // Each code point becomes an index through its codec, is lowered by base plus its
            // position, and is turned back into a code point by the same codec.
            codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (base + index))
            index++
        }
        val message = String(codes, 0, index)
        throw UnsupportedOperationException(message)
    }

    /**
     * compute, computeIfAbsent and computeIfPresent take their message from a helper fed with
     * values from Seeds.next(); the passed functions are never called.
     */
    override fun compute(key: K, remappingFunction: BiFunction<in K, in V, out V?>): V? {
        throw UnsupportedOperationException(ProcessUtils.decrypt("", (Seeds.next() xor 0xffff9276.toInt()).toShort()))
    }

    override fun computeIfAbsent(key: K, mappingFunction: Function<in K, out V?>): V? {
        throw UnsupportedOperationException(CryptoUtils.decrypt("", (Seeds.next() xor 0xffffbc3e.toInt()).toShort()))
    }

    override fun computeIfPresent(key: K, remappingFunction: BiFunction<in K, in V, out V?>): V? {
        throw UnsupportedOperationException(CacheUtils.decryptXOR("", (Seeds.next() xor 0xffffbe22.toInt()).toShort(), (Seeds.next() xor 0xffffbb29.toInt()).toShort()))
    }

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    /**
     * The class check is exact, so only another ImmutableMapView can be equal; two wrappers are
     * equal when their delegates are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other?.javaClass != this.javaClass -> false
        else -> delegate == (other as ImmutableMapView<*, *>).delegate
    }

    override fun get(key: K): V? = delegate.get(key)

    /**
     * Taken from the delegate, matching equals, which also compares only delegates.
     */
    override fun hashCode(): Int = delegate.hashCode()

    override fun isEmpty(): Boolean = delegate.isEmpty()

    /**
     * Draws base and step from Seeds.next() before building its message; remappingFunction is
     * never called.
     */
    override fun merge(key: K, value: V, remappingFunction: BiFunction<in V, in V, out V?>): V? {
        val base = (Seeds.next() xor 0xffffe3fd.toInt()).toShort()
        val step = (Seeds.next() xor 0xffff8f9a.toInt()).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            val shift = codec.toIndex(codePoint)
            // Each position mixes a StringCrypt.KEYS entry, cycled by index modulo its size, with
            // twice base plus index times step, then adds the code point's codec index.
            codes[index] = codec.fromIndex((StringCrypt.KEYS[index % StringCrypt.KEYS.size] xor (base + base + index * step)) + shift)
            index++
        }
        val message = String(codes, 0, index)
        throw UnsupportedOperationException(message)
    }

    /**
     * put and putAll throw at once, with a message from a helper.
     */
    override fun put(key: K, value: V): V? {
        throw UnsupportedOperationException(StringCrypt.decryptLegacy("", (SlotStore.nextSlot() xor 0x6711).toShort()))
    }

    override fun putAll(from: Map<out K, V>) {
        throw UnsupportedOperationException(CryptoUtil.decrypt("", (Seeds.next() xor 0xffffae96.toInt()).toShort()))
    }

    /**
     * One base only: twice base plus the position is added to each codec index.
     */
    override fun putIfAbsent(key: K, value: V): V? {
        val base = (SeedGenerator2.nextState() xor 0x2fa5).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codes[index] = codec.fromIndex(base + base + index + codec.toIndex(codePoint))
            index++
        }
        val message = String(codes, 0, index)
        throw UnsupportedOperationException(message)
    }

    /**
     * Adds base, step and the position to each codec index; no entry is removed.
     */
    override fun remove(key: K): V? {
        val base = (SlotStore.nextSlot() xor 0x415).toShort()
        val step = (SlotStore.nextSlot() xor 0x4496).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codes[index] = codec.fromIndex(base + index + codec.toIndex(codePoint) + step)
            index++
        }
        val message = String(codes, 0, index)
        throw UnsupportedOperationException(message)
    }

    override fun remove(key: K, value: V): Boolean {
        throw UnsupportedOperationException(CacheUtils.decrypt("", (KeySource.nextKey() xor 0xfffffa58.toInt()).toShort()))
    }

    /**
     * Like merge but subtracting, and with base not doubled.
     */
    override fun replace(key: K, value: V): V? {
        val base = (RandomSource2.nextState() xor 0x767).toShort()
        val step = (RandomSource2.nextState() xor 0x59f3).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codes[index] = codec.fromIndex(codec.toIndex(codePoint)
                    - (StringCrypt.KEYS[index % StringCrypt.KEYS.size] xor (index * step + base)))
            index++
        }
        val message = String(codes, 0, index)
        throw UnsupportedOperationException(message)
    }

    /**
     * oldValue and newValue are never compared with the stored value.
     */
    override fun replace(key: K, oldValue: V, newValue: V): Boolean {
        val base = (Seeds.next() xor 0xffffe561.toInt()).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val codePoint = scanner.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codes[index] = codec.fromIndex(base + base + base + index + codec.toIndex(codePoint))
            index++
        }
        val message = String(codes, 0, index)
        throw UnsupportedOperationException(message)
    }

    override fun replaceAll(function: BiFunction<in K, in V, out V?>) {
        throw UnsupportedOperationException(DigestHelper.decrypt("", (SeedSource.next() xor 0xffffecd6.toInt()).toShort(), (SeedSource.next() xor 0xffff9ef4.toInt()).toShort()))
    }

    /**
     * Text comes from the delegate, so this view prints as the wrapped map does.
     */
    override fun toString(): String = delegate.toString()
}
