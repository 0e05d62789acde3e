/*
 * Holds nine settings (key, alignment, two enabled/visible flags, listener, callback, floatSpec,
 * active flag and effect) for a RenderNode2. Equality and hashing cover all nine values.
 * createNode builds a fresh node from them, and unbind pushes them into an existing node through
 * applyState. bind writes every value onto an AnimationTarget, each under a name that is built at
 * run time.
 */
package app.ui

internal class ConfigState(val key: Key, val alignment: Alignment4, val enabled: Boolean, val visible: Boolean, val listener: ScrollAnimationBase?, val callback: Callback?, val floatSpec: FloatSpecProvider?, val active: Boolean, val effect: ScrollEffect?) : AbstractKeyedHolder<RenderNode2>() {
    /**
     * Returns true only when other has exactly this class, not a subclass, and all nine fields
     * match. alignment is compared by reference and the other fields with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !== null && ConfigState::class.java == other.javaClass) {
            other as ConfigState
            if (key != other.key) return false
            if (alignment !== other.alignment) return false
            if (enabled != other.enabled) return false
            if (visible != other.visible) return false
            if (listener != other.listener) return false
            if (callback != other.callback) return false
            if (floatSpec != other.floatSpec) return false
            if (active != other.active) return false
            if (effect != other.effect) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field's hash. For example,
        // a key hash of 1 and an alignment hash of 2 give 31 * 1 + 2 = 33 after the next line.
        var result: Int = key.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        // listener, callback, floatSpec and effect are nullable, so Kotlin's Any?.hashCode()
        // applies here and gives 0 for null instead of throwing.
        result = 31 * result + listener.hashCode()
        result = 31 * result + callback.hashCode()
        result = 31 * result + floatSpec.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }

    /**
     * key, alignment, listener, callback, floatSpec and effect go through assign. enabled, visible
     * and active go through PropertyHelpers.derive, whose returned element carries the next value.
     */
    override fun bind(target: AnimationTarget) {
        // Each property name is decoded code point by code point before it is recorded
        val s = (SlotStore.next() xor 0x191a).toShort().toInt()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.nextCodePoint()
            val codec = CharCodec.forChar(c)
            // count is both the write index and the position term. Each output code point is the
            // decoded input plus the seed plus its position, re-encoded by the same codec.
            chars[count] = codec.encode(s + count + codec.decode(c))
            count++
        }
        target.setTag(String(chars, 0, count))

        val elements = target.element()
        val s1 = (SeededRandom.next() xor 0xfffff308.toInt()).toShort().toInt()
        val chars1 = IntArray("".length)
        val cursor1 = StringCursor("")
        var count1 = 0
        while (cursor1.hasNext()) {
            val c = cursor1.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars1[count1] = codec.encode(codec.decode(c) - (s1 + s1 + s1 + count1))
            count1++
        }
        elements.assign(String(chars1, 0, count1), key)

        val elements1 = target.element()
        val s2 = (SeedSource.next() xor 0xffffa015.toInt()).toShort().toInt()
        val s3 = (SeedSource.next() xor 0xfffff267.toInt()).toShort().toInt()
        val chars2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var count2 = 0
        while (cursor2.hasNext()) {
            val c = cursor2.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars2[count2] = codec.encode(codec.decode(c) - ((count2 * s3) xor s2))
            count2++
        }
        elements1.assign(String(chars2, 0, count2), alignment)

        val elements2 = target.element()
        val s4 = (SeedGenerator.next() xor 0xffffae43.toInt()).toShort().toInt()
        val s5 = (SeedGenerator.next() xor 0xfffff0f6.toInt()).toShort().toInt()
        val chars3 = IntArray("".length)
        val cursor3 = StringCursor("")
        var count3 = 0
        while (cursor3.hasNext()) {
            val c = cursor3.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars3[count3] = codec.encode(codec.decode(c) - (s4 + count3) + s5)
            count3++
        }
        val enabledName = String(chars3, 0, count3)
        // derive gets the flag, the current element, the name and the target. The element it
        // returns is used for the next step instead of a fresh target.element().
        val elements3 = PropertyHelpers.derive(enabled, elements2, enabledName, target)

        val s7 = (SlotStore.next() xor 0x4d8f).toShort().toInt()
        val chars4 = IntArray("".length)
        val cursor4 = StringCursor("")
        var count4 = 0
        while (cursor4.hasNext()) {
            val c = cursor4.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars4[count4] = codec.encode(codec.decode(c) - (s7 + count4))
            count4++
        }
        val visibleName = String(chars4, 0, count4)
        // visible is chained onto whatever derive returned for enabled.
        val elements4 = PropertyHelpers.derive(visible, elements3, visibleName, target)

        val s9 = (PcgRandom.next() xor 0xfffff7a1.toInt()).toShort().toInt()
        val chars5 = IntArray("".length)
        val cursor5 = StringCursor("")
        var count5 = 0
        while (cursor5.hasNext()) {
            val c = cursor5.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars5[count5] = codec.encode((s9 xor count5) + codec.decode(c))
            count5++
        }
        // listener is assigned on the element returned for visible, not on a new element from
        // target.
        elements4.assign(String(chars5, 0, count5), listener)

        val elements5 = target.element()
        val s10 = (SeededRandom.next() xor 0xffffb9e7.toInt()).toShort().toInt()
        val chars6 = IntArray("".length)
        val cursor6 = StringCursor("")
        var count6 = 0
        while (cursor6.hasNext()) {
            val c = cursor6.nextCodePoint()
            val codec = CharCodec.forChar(c)
            // The table index wraps with count6 % table.size, so names longer than the table reuse
            // its entries from the start.
            chars6[count6] = codec.encode(codec.decode(c)
                    - (DecodeKeys.table[count6 % DecodeKeys.table.size] xor (s10 + count6)))
            count6++
        }
        elements5.assign(String(chars6, 0, count6), callback)

        val elements6 = target.element()
        val s11 = (SeededRandom.next() xor 0xffff90b2.toInt()).toShort().toInt()
        val s12 = (SeededRandom.next() xor 0xffff8615.toInt()).toShort().toInt()
        val chars7 = IntArray("".length)
        val cursor7 = StringCursor("")
        var count7 = 0
        while (cursor7.hasNext()) {
            val c = cursor7.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars7[count7] = codec.encode(s11 + count7 + codec.decode(c) - s12)
            count7++
        }
        elements6.assign(String(chars7, 0, count7), floatSpec)

        val elements7 = target.element()
        // The active name comes from Codec2.decodeString with two seeds, not from an inline loop
        // like the others.
        val activeName = Codec2.decodeString("", (RandomSource2.next() xor 0x371a).toShort(), (RandomSource2.next() xor 0x2ac2).toShort())
        val elements8 = PropertyHelpers.derive(active, elements7, activeName, target)

        val s14 = (RandomSource2.next() xor 0x1081).toShort().toInt()
        val chars8 = IntArray("".length)
        val cursor8 = StringCursor("")
        var count8 = 0
        while (cursor8.hasNext()) {
            val c = cursor8.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars8[count8] = codec.encode(codec.decode(c) - (s14 + s14 + count8))
            count8++
        }
        // effect is assigned on the element that derive returned for active.
        elements8.assign(String(chars8, 0, count8), effect)
    }

    override fun unbind(node: RenderNode2) {
        // applyState takes the values in a different order from the constructor: active and effect
        // come right after alignment. Keep this order in mind when changing either signature.
        node.applyState(key, alignment, active, effect, enabled, visible, listener, callback, floatSpec)
    }

    /**
     * The argument order here matches the class's own constructor order.
     */
    override fun createNode(): RenderNode2 = RenderNode2(key, alignment, enabled, visible, listener, callback, floatSpec, active, effect)
}
