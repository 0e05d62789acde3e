/*
 * Key-holder element that carries two optional key-event predicates and hands them to a transition
 * target or a state object. Equality and hashing use only the two predicates, so two filters built
 * from the same predicate instances match. createState builds a fresh state from both predicates,
 * and saveTo copies them onto an existing one.
 */
package app.ui

internal data class PointerFilter(
    val predicate: SingleArgFunction<KeyEventWrapper, Boolean>?,
    val fallbackPredicate: SingleArgFunction<KeyEventWrapper, Boolean>?,
) : AbstractKeyedHolder<PointerFilterState>() {
    /**
     * Both predicates are compared with their own equals, and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerFilter) return false

        if (predicate != other.predicate) return false
        if (fallbackPredicate != other.fallbackPredicate) return false

        return true
    }

    /**
     * Null predicates count as 0 in a 31-multiplier combine, so a filter with both predicates null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = predicate?.hashCode() ?: 0
        result = 31 * result + (fallbackPredicate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label is a decoded prefix, the predicate, a decoded separator, the fallback
        // predicate, then a closing parenthesis. Each code point is rebuilt through its own codec.
        // The codes array is sized to the input's char length, and i counts only the points
        // written, so the String call uses just the filled entries.
        val s = (KeySeed.next() xor 0xffffff1b.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = GlyphCodec.of(point)
            val value = codec.toValue(point)
            codes[i] = codec.fromValue((KeyTable.keys[i % KeyTable.keys.size] xor (s + s + i)) + value)
            i++
        }
        val prefix = String(codes, 0, i)
        return StringBuilder(prefix).append(predicate)
            .append(
                LabelCipher.decode(
                    "",
                    (MaskSeed.next() xor 0x398c).toShort(),
                    (MaskSeed.next() xor 0x1fe5).toShort(),
                )
            )
            .append(fallbackPredicate).append(')')
            .toString()
    }

    /**
     * Each non-null predicate gets a key started on the target and is stored under that same key
     * in the target's canvas; a null predicate writes nothing.
     */
    override fun applyTo(target: TransitionHolder2) {
        predicate?.let {
            ZipEntryVerifier.decrypt("", (ShiftSeed.next() xor 0x686).toShort()).let { key ->
                target.beginKey(key)
                target.canvas().put(key, it)
            }
        }
        fallbackPredicate?.let {
            val s = (OffsetSeed.next() xor 0xffffeb23.toInt()).toShort()
            val s1 = (OffsetSeed.next() xor 0xffffb4aa.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = GlyphCodec.of(point)
                codes[i] = codec.fromValue(s + i + codec.toValue(point) + s1)
                i++
            }
            val key = String(codes, 0, i)
            target.beginKey(key)
            target.canvas().put(key, it)
        }
    }

    /**
     * Both values are passed through as they are, nulls included.
     */
    override fun saveTo(state: PointerFilterState) {
        state.setPredicate(predicate)
        state.setFallbackPredicate(fallbackPredicate)
    }

    override fun createState(): PointerFilterState = PointerFilterState(
        predicate = predicate,
        fallbackPredicate = fallbackPredicate,
    )
}
