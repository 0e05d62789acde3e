/*
 * Holds eight settings for a piece of state and serves AbstractKeyedHolder in three ways: create
 * builds a new StateBuilder from them, bind pushes them into an existing builder, and applyTo
 * records each one on an AnimationTarget under a key computed at call time. equals and hashCode
 * compare all eight settings, so descriptors built from matching inputs are interchangeable.
 */
package app.ui

class StateDescriptor<T>(
    val converter: ValueConverter<T>,
    val formatter: Formatter2,
    val flag: Boolean,
    val sticky: Boolean?,
    val source: ChunkSource?,
    val fallback: Boolean? = null,
    val scrollEffect: ScrollEffect?,
    val scrollAnimation: ScrollAnimationBase? = null
) : AbstractKeyedHolder<StateBuilder<T>>() {
    /**
     * The arguments follow a different order from the constructor: scrollEffect is passed ahead of
     * fallback, the same order that bind uses.
     */
    override fun create(): StateBuilder<T> {
        return StateBuilder(converter, formatter, flag, sticky, source, scrollEffect, fallback, scrollAnimation)
    }

    /**
     * Reconfigures an existing builder instead of allocating one, passing the same eight values in
     * the same order as create.
     */
    override fun bind(builder: StateBuilder<T>) {
        builder.configure(converter, formatter, flag, sticky, source, scrollEffect, fallback, scrollAnimation)
    }

    /**
     * Opens a section on the target, then writes each setting to the target's canvas under its own
     * key. Each key comes from a helper whose salts XOR a nextShort() value with a fixed constant.
     */
    override fun applyTo(target: AnimationTarget) {
        target.beginSection(
            /* name = */ CryptoUtils.decodeString(
                base64Value = "",
                xorKey = (PcgRandom.nextShort().toInt() xor 0xffffb1bf.toInt()).toShort(),
                ivKey = (PcgRandom.nextShort().toInt() xor 0xffff901f.toInt()).toShort()
            )
        )
        target.canvas().set<ValueConverter<*>>(
            descriptor = RuntimeChecks.decodeLabel(
                encoded = "",
                salt = (SeedSource.nextShort().toInt() xor 0xfffffd8b.toInt()).toShort()
            ),
            /* value = */ converter
        )
        target.canvas().set<Formatter2>(
            descriptor = DigestHelper.encode(
                raw = "",
                offset = (SeedGenerator2.nextShort().toInt() xor 0x4f6c).toShort(),
                step = (SeedGenerator2.nextShort().toInt() xor 0x42a5).toShort()
            ),
            /* value = */ formatter
        )
        val flagProperties = target.canvas()
        val flagKey =
            RuntimeChecks.decodeString(
                encoded = "",
                salt = (PcgRandom.nextShort().toInt() xor 0xffffe63b.toInt()).toShort(),
                marker = (PcgRandom.nextShort().toInt() xor 0xffffa779.toInt()).toShort()
            )
        // flag is not written directly: it goes with its canvas, key and target into
        // HashUtil.apply, and sticky is then set on the object that call returns.
        HashUtil.apply(flag, flagProperties, flagKey, target).set<Boolean?>(
            descriptor = ZipEntryVerifier.decryptString(
                token = "",
                keyId = (SlotStore.nextShort().toInt() xor 0x4b9a).toShort()
            ),
            /* value = */ sticky
        )
        val sourceProperties = target.canvas()
        // rot is computed once and reused for every code point of the source key.
        val rot = (SlotStore.nextShort().toInt() xor 0x1ff6).toShort()
        // the key for the source property is decoded inline, code point by code point
        val decoded = IntArray("".length)
        // The array is sized by the input's char length, which is never less than its code-point
        // count, so index stays in bounds; only the first index entries are used when the key
        // string is built.
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Each encoded value is lowered by three times rot plus its position before being
            // mapped back; for example, with rot 5 the code point at index 2 is lowered by 17.
            decoded[index] = decoder.decodeChar(decoder.encodedValue(codePoint) - (rot + rot + rot + index))
            index++
        }
        sourceProperties.set<ChunkSource?>(
            descriptor = String(decoded, 0, index),
            /* value = */ source
        )
        target.canvas().set<Boolean?>(
            descriptor = AppInitializer.resolve(
                value = "",
                primarySalt = (SeededRandom.nextShort().toInt() xor 0xffffb3cd.toInt()).toShort(),
                secondarySalt = (SeededRandom.nextShort().toInt() xor 0xffffea3c.toInt()).toShort()
            ),
            /* value = */ fallback
        )
        target.canvas().set<ScrollEffect?>(
            descriptor = DigestHelper.digest(
                input = "",
                saltHigh = (SlotStore.nextShort().toInt() xor 0x3c1c).toShort(),
                saltLow = (SlotStore.nextShort().toInt() xor 0x3ff1).toShort()
            ),
            /* value = */ scrollEffect
        )
        target.canvas().set<ScrollAnimationBase?>(
            descriptor = KeyTable.lookup(
                input = "",
                shift = (RandomSource2.nextShort().toInt() xor 0x2802).toShort()
            ),
            /* value = */ scrollAnimation
        )
    }

    /**
     * formatter is compared by reference while the other fields use equals, so two distinct
     * formatter objects make descriptors unequal even when those objects would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateDescriptor<*>) return false

        if (converter != other.converter) return false
        if (formatter !== other.formatter) return false
        if (flag != other.flag) return false
        if (sticky != other.sticky) return false
        if (source != other.source) return false
        if (fallback != other.fallback) return false
        if (scrollEffect != other.scrollEffect) return false
        if (scrollAnimation != other.scrollAnimation) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using the usual 31 multiplier, and null fields
     * contribute 0. Formatters that are the same object share a hash, which keeps this consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = converter.hashCode()
        result = 31 * result + formatter.hashCode()
        result = 31 * result + flag.hashCode()
        result = 31 * result + (sticky?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + (scrollEffect?.hashCode() ?: 0)
        result = 31 * result + (scrollAnimation?.hashCode() ?: 0)
        return result
    }
}
